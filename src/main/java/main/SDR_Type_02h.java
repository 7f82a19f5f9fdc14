/*
 * Holds the fields of one sensor record and writes them byte by byte to an output stream. Values
 * come either from the long constructor or from the paired getters and setters. writeFile then
 * emits the stored record fields in a fixed order and flushes at the end. The class also carries
 * public configuration values (two option tables and several timing, LED and permission numbers)
 * and a name, number and type label, none of which writeFile emits. The length field is derived
 * only when the ID string code is set through its setter.
 */
package main;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

//Class to represent SDR_Type_02h
public class SDR_Type_02h {
    /**
     * Created with zero rows and five columns per row, so indexing row 0 throws
     * ArrayIndexOutOfBoundsException until a caller assigns a new table. The long constructor does
     * not touch this table or sensorLedOptions.
     */
    public Object[][] sensorOptions = new Object[0][5];
    public Object[][] sensorLedOptions = new Object[0][5];
    /**
     * Starts at -1, as do the int fields below apart from displayEnableDisplayTime. The long
     * constructor overwrites each of them except asserDelay and deassertDelay, which keep -1.
     */
    public byte logicalOp=-1;
    public byte sensorEvent=-1;
    public int timeout=-1;
    public byte userPermission = -1;
    public int outputCode=-1;
    public int ledInfo=-1;
    /**
     * This is the only default here that is not -1, and 256 lies outside the 0 to 255 range of one
     * unsigned byte.
     */
    public int displayEnableDisplayTime=256;
    public int inhibit=-1;
    public int debounce=-1;
    public int asserDelay=-1;
    public int deassertDelay=-1;
    
    /**
     * Writes every record field in a fixed order with no length prefix or separators, so the order
     * of these calls defines the byte format. Single-byte fields go through write(int), which
     * keeps only the low 8 bits: byte -56 is written as 0xC8. Array fields are written whole. If
     * an array field is still null, as after the no-arg constructor, write throws
     * NullPointerException partway through, and the bytes written before it stay in the stream.
     * Record_Length is written as stored and is not compared with the number of bytes written.
     */
    public void writeFile(OutputStream output) throws FileNotFoundException, IOException{
        output.write(this.Record_ID);
        output.write(this.SDR_Version);
        output.write(this.Record_Type);
        output.write(this.Record_Length);
        output.write(this.Sensor_Owner_ID); 
        output.write(this.Sensor_Owner_LUN);
        output.write(this.Sensor_Number); 
        output.write(this.Entity_ID); 
        output.write(this.Entity_Instance); 
        output.write(this.Sensor_Initialization); 
        output.write(this.Sensor_Capabilities); 
        output.write(this.Sensor_Type); 
        output.write(this.Event_Reading_Type_Code); 
        output.write(this.Assertion_Event_Mask_Lower); 
        output.write(this.Deassertion_Event_Mask_Upper); 
        output.write(this.Discrete_Reading_Mask_Settable); 
        output.write(this.Sensor_Units_1); 
        output.write(this.Sensor_Units_2); 
        output.write(this.Sensor_Units_3); 
        output.write(this.Sensor_Record_Sharing); 
        output.write(this.Positive_Going_Treshhold);
        output.write(this.Negative_Going_Treshhold);
        output.write(this.Reserved_1); 
        output.write(this.Reserved_2); 
        output.write(this.Reserved_3); 
        output.write(this.OEM); 
        output.write(this.ID_String_Type_Lenght_Code); 
        output.write(this.ID_String_Bytes); 
        // Flushing pushes a buffered stream's bytes out before returning. The stream stays open,
        // so the caller can append more records or close it.
        output.flush();
    }
    
    /**
     * These label fields sit apart from the record bytes, and writeFile never reads them.
     */
    private int sensor_number;
    private String sensor_name;
    private String sensor_type;
    
    public int getSensor_number(){
        return this.sensor_number;
    }
    
    public String getSensor_name(){
        return this.sensor_name;
    }
    
    public String getSensor_type(){
        return this.sensor_type;
    } 
    
    public void setSensor_number(int _nr){
        this.sensor_number=_nr;
    }
    
    public void setSensor_name(String _name){
        this.sensor_name=_name;
    }
    
    public void setSensor_type(String _type){
        this.sensor_type=_type;
    }
    
    /**
     * Leaves every record field at its Java default, which is 0 for bytes and null for arrays, and
     * keeps the public fields at their initializers. Every array field must be set before
     * writeFile is called.
     */
    public SDR_Type_02h(){
        
    }
    
    //Constructor
    int length =0;
    /**
     * Copies each argument into the field of the same name, with the record arguments following
     * writeFile's byte order after the leading configuration values. Arrays are stored by
     * reference, so later changes to a passed array show up in the bytes writeFile emits.
     * ID_String_Type_Lenght_Code is assigned directly rather than through its setter, so length
     * stays 0 after this constructor.
     */
    public SDR_Type_02h(byte userPermission,int outputCode,int ledInfo, int displayEnableDisplayTime
                        ,int inhibit,int debounce, int timeout, byte sensorEvent, byte logicalOp, byte[] Record_ID, byte SDR_Version, byte Record_Type, byte Record_Length,
                        byte Sensor_Owner_ID, byte Sensor_Owner_LUN, byte Sensor_Number, byte Entity_ID,
                        byte Entity_Instance, byte Sensor_Initialization, byte Sensor_Capabilities, byte Sensor_Type,
                        byte Event_Reading_Type_Code, byte[] Assertion_Event_Mask_Lower, byte[] Deassertion_Event_Mask_Upper, 
                        byte[] Discrete_Reading_Mask_Settable, byte Sensor_Units_1, byte Sensor_Units_2, byte Sensor_Units_3, 
                        byte[] Sensor_Record_Sharing, byte Positive_Going_Treshhold,
                        byte Negative_Going_Treshhold, byte Reserved_1, byte Reserved_2, byte Reserved_3, byte OEM, byte ID_String_Type_Lenght_Code, byte[] ID_String_Bytes) {  
        
        
        
        this.Record_ID = Record_ID;
        this.SDR_Version = SDR_Version;
        this.Record_Type = Record_Type;
        this.Record_Length = Record_Length;
        this.Sensor_Owner_ID = Sensor_Owner_ID; 
        this.Sensor_Owner_LUN = Sensor_Owner_LUN;
        this.Sensor_Number = Sensor_Number; 
        this.Entity_ID = Entity_ID; 
        this.Entity_Instance = Entity_Instance; 
        this.Sensor_Initialization = Sensor_Initialization; 
        this.Sensor_Capabilities = Sensor_Capabilities; 
        this.Sensor_Type = Sensor_Type; 
        this.Event_Reading_Type_Code = Event_Reading_Type_Code; 
        this.Assertion_Event_Mask_Lower = Assertion_Event_Mask_Lower; 
        this.Deassertion_Event_Mask_Upper = Deassertion_Event_Mask_Upper; 
        this.Discrete_Reading_Mask_Settable = Discrete_Reading_Mask_Settable; 
        this.Sensor_Units_1 = Sensor_Units_1; 
        this.Sensor_Units_2 = Sensor_Units_2; 
        this.Sensor_Units_3= Sensor_Units_3; 
        this.Sensor_Record_Sharing = Sensor_Record_Sharing; 
        this.Positive_Going_Treshhold = Positive_Going_Treshhold;
        this.Negative_Going_Treshhold = Negative_Going_Treshhold;
        this.Reserved_1 = Reserved_1; 
        this.Reserved_2 = Reserved_2; 
        this.Reserved_3 = Reserved_3; 
        this.OEM = OEM; 
        this.ID_String_Type_Lenght_Code = ID_String_Type_Lenght_Code; 
        this.ID_String_Bytes = ID_String_Bytes;
        this.logicalOp=logicalOp;
        this.sensorEvent=sensorEvent;
        this.timeout=timeout;
        this.userPermission = userPermission;
        this.outputCode = outputCode;
        this.ledInfo=ledInfo;
        this.displayEnableDisplayTime = displayEnableDisplayTime;
        this.inhibit=inhibit;
        this.debounce=debounce;
    }
    
    //Bytes formatted as defined in Specification
    private byte[] Record_ID; 
    /**
     * Each single-byte field becomes exactly one output byte. The byte[] fields, Record_ID
     * included, contribute as many bytes as their arrays hold, so the record's size depends on
     * those array lengths.
     */
    private byte SDR_Version; 
    private byte Record_Type; 
    private byte Record_Length;
    private byte Sensor_Owner_ID; 
    private byte Sensor_Owner_LUN;
    private byte Sensor_Number; 
    private byte Entity_ID; 
    private byte Entity_Instance; 
    private byte Sensor_Initialization; 
    private byte Sensor_Capabilities; 
    private byte Sensor_Type; 
    private byte Event_Reading_Type_Code; 
    private byte[] Assertion_Event_Mask_Lower; 
    private byte[] Deassertion_Event_Mask_Upper; 
    private byte[] Discrete_Reading_Mask_Settable; 
    private byte Sensor_Units_1; 
    private byte Sensor_Units_2; 
    private byte Sensor_Units_3; 
    private byte[] Sensor_Record_Sharing; 
    private byte Positive_Going_Treshhold;
    private byte Negative_Going_Treshhold;
    private byte Reserved_1; 
    private byte Reserved_2; 
    private byte Reserved_3; 
    private byte OEM; 
    private byte ID_String_Type_Lenght_Code; 
    private byte[] ID_String_Bytes; 
    
    // Get & Set methods
    //Record ID
    public byte[] getRecord_ID(){
        // Returns the stored array itself, not a copy, so writing into it changes what writeFile
        // emits. The other array getters behave the same way.
        return this.Record_ID;
    } 
    
    /**
     * The array is kept by reference, and nothing checks its length here.
     */
    public void setRecord_ID(byte[] Record_ID){
        this.Record_ID=Record_ID;
    }
    //SDR version
    public byte getSDR_Version(){
        return this.SDR_Version;
    }
    public void setSDR_Version(byte SDR_Version){
        this.SDR_Version=SDR_Version;
    }
    //Record_Type
    public byte getRecord_Type(){
        return this.Record_Type;
    }
     public void setRecord_Type(byte Record_Type){
        this.Record_Type=Record_Type;
    }
     //Record_Length
     public byte getRecord_Length(){
        return this.Record_Length;
    }
     public void setRecord_Length(byte Record_Length){
        // Stored as given. Nothing recomputes it from the field sizes or the array lengths.
        this.Record_Length=Record_Length;
    }
     //Sensor Owner ID
      public byte getSensor_Owner_ID(){
        return this.Sensor_Owner_ID;
    } 
      public void setSensor_Owner_ID(byte Sensor_Owner_ID){
        this.Sensor_Owner_ID=Sensor_Owner_ID;
    }
      //Sensor Owner LUN
      public byte getSensor_Owner_LUN(){
        return this.Sensor_Owner_LUN;
    } 
      public void setSensor_Owner_LUN(byte Sensor_Owner_LUN){
        this.Sensor_Owner_LUN=Sensor_Owner_LUN;
    }
      //Sensor Number
      public byte getSensor_Number(){
        return this.Sensor_Number;
    } 
      public void setSensor_Number(byte Sensor_Number){
        this.Sensor_Number=Sensor_Number;
    }
      //Entity ID
      public byte getEntity_ID(){
        return this.Entity_ID;
    } 
      public void setEntity_ID(byte Entity_ID){
        this.Entity_ID=Entity_ID;
    }
      //Entity Instance
      public byte getEntity_Instance(){
        return this.Entity_Instance;
    } 
      public void setEntity_Instance(byte Entity_Instance){
        this.Entity_Instance=Entity_Instance;
    }
      //Sensor Initialization
      public byte getSensor_Initialization(){
        return this.Sensor_Initialization;
    } 
      public void setSensor_Initialization(byte Sensor_Initialization){
        this.Sensor_Initialization=Sensor_Initialization;
    }
      //Sensor Capabilities
      public byte getSensor_Capabilities(){
        return this.Sensor_Capabilities;
    } 
      public void setSensor_Capabilities(byte Sensor_Capabilities){
        this.Sensor_Capabilities=Sensor_Capabilities;
    }
      //Sensor Type
      public byte getSensor_Type(){
        return this.Sensor_Type;
    } 
      public void setSensor_Type(byte Sensor_Type){
        this.Sensor_Type=Sensor_Type;
    }
    //Event Reading Type Code
      public byte getEvent_Reading_Type_Code(){
        return this.Event_Reading_Type_Code;
    } 
      public void setEvent_Reading_Type_Code(byte Event_Reading_Type_Code){
        this.Event_Reading_Type_Code=Event_Reading_Type_Code;
    }
      //Assertion Event Mask Lower
      public byte[] getAssertion_Event_Mask_Lower(){
        return this.Assertion_Event_Mask_Lower;
    } 
      public void setAssertion_Event_Mask_Lower(byte[] Assertion_Event_Mask_Lower){
        // Like the other array setters, this replaces the reference, and writeFile emits however
        // many bytes the new array holds.
        this.Assertion_Event_Mask_Lower=Assertion_Event_Mask_Lower;
    }
      //Deassertion Event Mask Upper
      public byte[] getDeassertion_Event_Mask_Upper(){
        return this.Deassertion_Event_Mask_Upper;
    } 
      public void setDeassertion_Event_Mask_Upper(byte[] Deassertion_Event_Mask_Upper){
        this.Deassertion_Event_Mask_Upper=Deassertion_Event_Mask_Upper;
    }
      //Discrete Reading Mask Settable
      public byte[] getDiscrete_Reading_Mask_Settable(){
        return this.Discrete_Reading_Mask_Settable;
    } 
      public void setDiscrete_Reading_Mask_Settable(byte[] Discrete_Reading_Mask_Settable){
        this.Discrete_Reading_Mask_Settable=Discrete_Reading_Mask_Settable;
    }
      //Sensor Units 1/2/3
      public byte getSensor_Units_1(){
        return this.Sensor_Units_1;
    } 
      public void setSensor_Units_1(byte Sensor_Units_1){
        this.Sensor_Units_1=Sensor_Units_1;
    }
      public byte getSensor_Units_2(){
        return this.Sensor_Units_2;
    } 
      public void setSensor_Units_2(byte Sensor_Units_2){
        this.Sensor_Units_2=Sensor_Units_2;
    }
      public byte getSensor_Units_3(){
        return this.Sensor_Units_3;
    } 
      public void setSensor_Units_3(byte Sensor_Units_3){
        this.Sensor_Units_3=Sensor_Units_3;
    }
    //Sensor Record Sharing
      public byte[] getSensor_Record_Sharing(){
        return this.Sensor_Record_Sharing;
    } 
      public void setSensor_Record_Sharing(byte[] Sensor_Record_Sharing){
        // A null here makes writeFile fail when it reaches this field, after the earlier fields
        // have been written.
        this.Sensor_Record_Sharing=Sensor_Record_Sharing;
    }
      //Positive Going Treshhold
      public byte getPositive_Going_Treshhold(){
        return this.Positive_Going_Treshhold;
    } 
      public void setPositive_Going_Treshhold(byte Positive_Going_Treshhold){
        this.Positive_Going_Treshhold=Positive_Going_Treshhold;
    }
      //Negative Going Treshhold
    public byte getNegative_Going_Treshhold(){
        return this.Negative_Going_Treshhold;
    }   
    public void setNegative_Going_Treshhold(byte Negative_Going_Treshhold){
        this.Negative_Going_Treshhold=Negative_Going_Treshhold;
    }    
      //Reserved
      public byte getReserved_1(){
        return this.Reserved_1;
    } 
      public void setReserved_1(byte Reserved_1){
        this.Reserved_1=Reserved_1;
    }
      public byte getReserved_2(){
        return this.Reserved_2;
    } 
      public void setReserved_2(byte Reserved_2){
        this.Reserved_2=Reserved_2;
    }
      public byte getReserved_3(){
        return this.Reserved_3;
    } 
      public void setReserved_3(byte Reserved_3){
        this.Reserved_3=Reserved_3;
    }
      //OEM
      public byte getOEM(){
        return this.OEM;
    } 
      public void setOEM(byte OEM){
        this.OEM=OEM;
    }
      //ID String Type Lenght Code
      public byte getID_String_Type_Lenght_Code(){
        return this.ID_String_Type_Lenght_Code;
    } 
      public void setID_String_Type_Lenght_Code(byte ID_String_Type_Lenght_Code){
        // The raw code is stored unchanged, so the getter and writeFile see all eight bits even
        // though length uses only five.
        this.ID_String_Type_Lenght_Code=ID_String_Type_Lenght_Code;
        // Keeps only the low five bits of the code. A negative byte is sign-extended, and the
        // masks then drop every bit above bit 4, so length always falls between 0x20 and 0x3F.
        // Example: code 0xC8 (byte -56) widens to 0xFFFFFFC8, masks down to 0x08, and gives length
        // 0x28 = 40. Only this setter updates length.
        length=0x20+(0x1F&0xFF&ID_String_Type_Lenght_Code);
    }
      //ID String
      public byte[] getID_String_Bytes(){
        return this.ID_String_Bytes;
    } 
      public void setID_String_Bytes(byte[] ID_String_Bytes){
        // The array's length is not compared with the length bits of the code set above. writeFile
        // emits whatever the array holds.
        this.ID_String_Bytes=ID_String_Bytes;
    }
}
