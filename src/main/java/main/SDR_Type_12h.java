/*
 * Holds the fields of a shorter record built around slave address, channel, power state and
 * capability bytes, and writeFile emits them one after another to an output stream, flushing at
 * the end. Values come from the sixteen-argument constructor or from the getters and setters. The
 * sensor name, number and type labels are kept alongside but never written. Setting the device ID
 * string code through its setter also derives length.
 */
package main;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

//Class to represent SDR_Type_12h
public class SDR_Type_12h {
    /**
     * Emits the fields in a fixed order with no separators: the four header values, then the
     * device bytes, then the string code and the string bytes. Byte values pass through
     * write(int), which keeps the low 8 bits, so -1 becomes 0xFF. If Record_ID or Device_ID_String
     * is null, as after the no-arg constructor unless set, write throws NullPointerException,
     * possibly after some bytes are already written.
     */
    public void writeFile(OutputStream output) throws FileNotFoundException, IOException{
        
       output.write(this.Record_ID);
       output.write(this.SDR_Version);
       output.write(this.Record_Type);
       output.write(this.Record_Length);
       output.write(this.Device_Slave_Address); 
       output.write(this.Channel_Number);
       output.write(this.Power_State_Notification); 
       output.write(this.Device_Capabilities); 
       output.write(this.Reserved_1); 
       output.write(this.Reserved_2); 
       output.write(this.Reserved_3); 
       output.write(this.Entity_ID); 
       output.write(this.Entity_Instance); 
       output.write(this.OEM); 
       output.write(this.Device_ID_String_Type_Lenght_Code); 
       output.write(this.Device_ID_String); 
        // The stream is flushed but left open, so the caller controls further writes and closing.
        output.flush();
       
     
    }
    
    /**
     * These labels are stored only for callers, and writeFile does not include them.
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
    
    
    //Constructor
     int length = 0;
    /**
     * Assigns each argument to the field of the same name, in writeFile's order. Arrays are kept
     * by reference, not copied. The code field is set directly, so length stays 0 until
     * setDevice_ID_String_Type_Lenght_Code runs.
     */
    public SDR_Type_12h(byte[] Record_ID, byte SDR_Version, byte Record_Type, byte Record_Length,
            byte Device_Slave_Address, byte Channel_Number, byte Power_State_Notification, byte Device_Capabilities, 
            byte Reserved_1, byte Reserved_2, byte Reserved_3, byte Entity_ID,
            byte Entity_Instance, byte OEM, byte Device_ID_String_Type_Lenght_Code,
            byte[] Device_ID_String) {
        
        this.Record_ID = Record_ID;
        this.SDR_Version = SDR_Version;
        this.Record_Type = Record_Type;
        this.Record_Length = Record_Length;
        this.Device_Slave_Address = Device_Slave_Address; 
        this.Channel_Number = Channel_Number;
        this.Power_State_Notification = Power_State_Notification; 
        this.Device_Capabilities = Device_Capabilities; 
        this.Reserved_1 = Reserved_1; 
        this.Reserved_2 = Reserved_2; 
        this.Reserved_3 = Reserved_3; 
        this.Entity_ID = Entity_ID; 
        this.Entity_Instance = Entity_Instance; 
        this.OEM = OEM; 
        this.Device_ID_String_Type_Lenght_Code = Device_ID_String_Type_Lenght_Code; 
        this.Device_ID_String = Device_ID_String; 
      }
    
     /**
      * Leaves Record_ID and Device_ID_String null and every byte field 0. Both arrays must be set
      * before writeFile.
      */
     public SDR_Type_12h() {
    }
    
    //Bytes formatted as defined in Specification
    private byte[] Record_ID; 
    /**
     * Each byte field produces one output byte. The two array fields produce as many bytes as they
     * hold.
     */
    private byte SDR_Version; 
    private byte Record_Type; 
    private byte Record_Length;
    private byte Device_Slave_Address; 
    private byte Channel_Number;
    private byte Power_State_Notification; 
    private byte Device_Capabilities; 
    private byte Reserved_1; 
    private byte Reserved_2; 
    private byte Reserved_3; 
    private byte Entity_ID; 
    private byte Entity_Instance; 
    private byte OEM; 
    private byte Device_ID_String_Type_Lenght_Code; 
    private byte[] Device_ID_String;
    
    // Get & Set methods
    //Record ID
    public byte[] getRecord_ID(){
        // Returns the same array that writeFile reads, so changes made through it appear in the
        // output.
        return this.Record_ID;
    } 
    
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
        this.Record_Length=Record_Length;
    }
     //Device Slave Address
      public byte getDevice_Slave_Address(){
        return this.Device_Slave_Address;
    } 
      public void setDevice_Slave_Address(byte Device_Slave_Address){
        this.Device_Slave_Address=Device_Slave_Address;
    }
      //Channel Number
      public byte getChannel_Number(){
        return this.Channel_Number;
    } 
      public void setChannel_Number(byte Channel_Number){
        this.Channel_Number=Channel_Number;
    }
      //Power State Notification
      public byte getPower_State_Notification(){
        return this.Power_State_Notification;
    } 
      public void setPower_State_Notification(byte Power_State_Notification){
        this.Power_State_Notification=Power_State_Notification;
    }
      //Device Capabilities
      public byte getDevice_Capabilities(){
        return this.Device_Capabilities;
    } 
      public void setDevice_Capabilities(byte Device_Capabilities){
        this.Device_Capabilities=Device_Capabilities;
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
      //OEM
      public byte getOEM(){
        return this.OEM;
    } 
      public void setOEM(byte OEM){
        this.OEM=OEM;
    }
      //Device ID String Type Lenght Code
      public byte getDevice_ID_String_Type_Lenght_Code(){
        return this.Device_ID_String_Type_Lenght_Code;
    } 
      public void setDevice_ID_String_Type_Lenght_Code(byte Device_ID_String_Type_Lenght_Code){
        this.Device_ID_String_Type_Lenght_Code=Device_ID_String_Type_Lenght_Code;
        // The base here is 0x10, not the 0x20 used by the other record class, so length runs from
        // 0x10 to 0x2F. Only the low five bits of the code count. Code 0xC5 (byte -59) widens to
        // 0xFFFFFFC5, masks down to 0x05, and gives 0x15 = 21.
        length=0x10+(0x1F&0xFF&Device_ID_String_Type_Lenght_Code);
    }
      //Device ID String
      public byte[] getDevice_ID_String(){
        return this.Device_ID_String;
    } 
      public void setDevice_ID_String(byte[] Device_ID_String){
        // The array length is not checked against the code's length bits, and writeFile emits the
        // array as it stands.
        this.Device_ID_String=Device_ID_String;
    }

}
