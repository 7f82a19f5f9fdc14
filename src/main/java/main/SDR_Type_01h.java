/*
 * Holds the fields of one sensor record of type 01h and writes them as raw bytes to an
 * OutputStream, in a fixed order, through writeFile. Values come in through the long constructor,
 * through the per-field setters, or by copying another instance with the copy constructor, and the
 * getters hand the same values back. Each single-byte field is written as one byte and each of the
 * five byte-array fields is written whole, so the output size depends on the array sizes. The int
 * length is kept apart from the written bytes and is derived only when
 * setID_String_Type_Lenght_Code runs. sensor_number, sensor_name, sensor_type and the four public
 * settings are stored but writeFile does not write them.
 */
package main;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Package-private, so only classes in package main can create or read these records.
 */
class SDR_Type_01h {
	/**
	 * Application-side int sensor number, separate from the byte Sensor_Number that writeFile
	 * emits; nothing in this class copies one into the other.
	 */
	private int	sensor_number;
	/**
	 * Name and type strings carried for callers; writeFile does not output them, and the long
	 * constructor leaves them null.
	 */
	private String sensor_name;
	private String sensor_type;
	
	/**
	 * fanControl starts at 0xff, which as a Java byte equals -1; displayEnableDisplayTime starts
	 * at 256, and inhibit and debounce start at -1. The long constructor overwrites all four. The
	 * copy constructor takes only displayEnableDisplayTime from its source, so a copy keeps 0xff,
	 * -1 and -1 for the other three.
	 */
	public byte fanControl=(byte)0xff;
	public int displayEnableDisplayTime=256 ;
	public int inhibit=-1;
	public int debounce=-1;
	
	/**
	 * Emits the record in field declaration order. Each byte field goes through write(int), which
	 * keeps only the low eight bits, and each byte[] field goes through write(byte[]), which
	 * writes the whole array. With 40 single bytes plus five arrays, the output size is 40 plus
	 * the sum of the array lengths. For example, a 2-byte Record_ID, three 2-byte masks and a
	 * 5-byte ID string give 40 + 8 + 5 = 53 bytes. The default constructor leaves all arrays null,
	 * so every array must be set before calling this.
	 */
	public void writeFile(OutputStream output) throws FileNotFoundException, IOException {
		
		// Record_ID is written first as a whole array, so its length decides where every later
		// field lands in the output.
		output.write(Record_ID);
		output.write(SDR_Version);
		output.write(Record_Type);
		// Record_Length is written exactly as stored; it is not compared with the length field or
		// with the real byte count.
		output.write(Record_Length);
		output.write(Sensor_Owner_ID);
		output.write(Sensor_Owner_LUN);
		output.write(Sensor_Number);
		output.write(Entity_ID);
		output.write(Entity_Instance);
		output.write(Sensor_Initialization);
		output.write(Sensor_Capabilities);
		output.write(Sensor_Type);
		output.write(Event_Reading_Type_Code);
		// The three mask arrays are written back to back with no length prefix, so a reader must
		// already know each array's size to split them.
		output.write(Assertion_Event_Mask_Lower);
		output.write(Deassertion_Event_Mask_Upper);
		output.write(Discrete_Reading_Mask_Settable);			
		output.write(Sensor_Units_1);
		output.write(Sensor_Units_2);
		output.write(Sensor_Units_3);
		output.write(Linearization);
		output.write(M);
		output.write(M_Tolerance);
		output.write(B);
		output.write(B_Accuracy);
		output.write(Accuracy_Accuracy_Exp);
		output.write(R_Exp_B_Exp);
		output.write(Analog_Characteristic_Flags);
		output.write(Nominal_Reading);
		output.write(Normal_Maximum);
		output.write(Normal_Minimum);
		output.write(Sensor_Maximum_Reading);
		output.write(Sensor_Minimum_Reading);
		output.write(Upper_Non_Recoverable_Treshhold);
		output.write(Upper_Critical_Treshhold);
		output.write(Upper_Non_Critical_Treshhold);
		output.write(Lower_Non_Recoverable_Treshhold);
		output.write(Lower_Critical_Treshhold);
		output.write(Lower_Non_Critical_Treshhold);
		output.write(Positive_Going_Treshhold);
		output.write(Negative_Going_Treshhold);
		output.write(Reserved_1);
		output.write(Reserved_2);
		output.write(OEM);
		output.write(ID_String_Type_Lenght_Code);
		// The ID string follows its type/length code directly; the whole array is written and is
		// not trimmed to the count held in the code's low five bits.
		output.write(ID_String_Bytes);
		// Flush pushes any buffered bytes to the underlying stream; the stream is left open, so
		// closing it stays with the caller.
		output.flush();
	}
	
	public int getSensor_number() {
		return sensor_number;
	}
	
	public String getSensor_name() {
		return sensor_name;
	}
	
	public String getSensor_type() {
		return sensor_type;
	}
	
	/**
	 * Leaves every field at its Java default: bytes are 0, arrays and strings null and length 0,
	 * alongside the declared defaults of the four public settings. Setters must fill the arrays
	 * before writeFile.
	 */
	public SDR_Type_01h() {
		
	}
	
	/**
	 * Changes only the application-side number; the byte Sensor_Number that writeFile emits is set
	 * through setSensor_Number.
	 */
	public void setSensor_number(int _nr) {
		sensor_number=_nr;
	}
	public void setSensor_name(String _name) {
		sensor_name = _name;
	}
	public void setSensor_type(String _type) {
		sensor_type=_type;
	}
	
	/**
	 * Copies field by field through s's getters. The arrays are copied by reference, so the copy
	 * and s share the same Record_ID, mask and ID string arrays, and a change to an element shows
	 * in both. length is taken straight from s rather than recomputed from the type/length code.
	 */
	public SDR_Type_01h( SDR_Type_01h s) {
		
		displayEnableDisplayTime=s.displayEnableDisplayTime;
		sensor_number=s.getSensor_number();
		sensor_type=s.getSensor_type();
		sensor_name=s.getSensor_name();
		Record_ID=s.getRecord_ID();
		SDR_Version=s.getSDR_Version();
		Record_Type=s.getRecord_Type();
		Record_Length=s.getRecord_Length();
		Sensor_Owner_ID=s.getSensor_Owner_ID();
		Sensor_Owner_LUN=s.getSensor_Owner_LUN();
		Sensor_Number=s.getSensor_Number();
		Entity_ID=s.getEntity_ID();
		Entity_Instance=s.getEntity_Instance();
		Sensor_Initialization=s.getSensor_Initialization();
		Sensor_Capabilities=s.getSensor_Capabilities();
		Sensor_Type=s.getSensor_Type();
		Event_Reading_Type_Code=s.getEvent_Reading_Type_Code();
		Assertion_Event_Mask_Lower=s.getAssertion_Event_Mask_Lower();
		Deassertion_Event_Mask_Upper=s.getDeassertion_Event_Mask_Upper();
		Discrete_Reading_Mask_Settable=s.getDiscrete_Reading_Mask_Settable();			
		Sensor_Units_1=s.getSensor_Units_1();
		Sensor_Units_2=s.getSensor_Units_2();
		Sensor_Units_3=s.getSensor_Units_3();
		Linearization=s.getLinearization();
		M=s.getM();
		M_Tolerance=s.getM_Tolerance();
		B=s.getB();
		B_Accuracy=s.getB_Accuracy();
		Accuracy_Accuracy_Exp=s.getAccuracy_Accuracy_Exp();
		R_Exp_B_Exp=s.getR_Exp_B_Exp();
		Analog_Characteristic_Flags=s.getAnalog_Characteristic_Flags();
		Nominal_Reading=s.getNominal_Reading();
		Normal_Maximum=s.getNormal_Maximum();
		Normal_Minimum=s.getNormal_Minimum();
		Sensor_Maximum_Reading=s.getSensor_Maximum_Reading();
		Sensor_Minimum_Reading=s.getSensor_Minimum_Reading();
		Upper_Non_Recoverable_Treshhold=s.getUpper_Non_Recoverable_Treshhold();
		Upper_Critical_Treshhold=s.getUpper_Critical_Treshhold();
		Upper_Non_Critical_Treshhold=s.getUpper_Non_Critical_Treshhold();
		Lower_Non_Recoverable_Treshhold=s.getLower_Non_Recoverable_Treshhold();
		Lower_Critical_Treshhold=s.getLower_Critical_Treshhold();
		Lower_Non_Critical_Treshhold=s.getLower_Non_Critical_Treshhold();
		Positive_Going_Treshhold=s.getPositive_Going_Treshhold();
		Negative_Going_Treshhold=s.getNegative_Going_Treshhold();
		Reserved_1=s.getReserved_1();
		Reserved_2=s.getReserved_2();
		OEM=s.getOEM();
		ID_String_Type_Lenght_Code=s.getID_String_Type_Lenght_Code();
		ID_String_Bytes=s.getID_String_Bytes();
		length=s.length;
		}
		
	/**
	 * Stores every argument as given, with no range or length checks, and keeps byte[] arguments
	 * by reference. It does not set length, sensor_number, sensor_name or sensor_type, so length
	 * stays 0 until setID_String_Type_Lenght_Code is called.
	 */
	public SDR_Type_01h( int displayEnableDisplayTime, int inhibit, int debounce, byte fanControl, byte[] Record_ID,byte SDR_Version,byte Record_Type,byte Record_Length,byte Sensor_Owner_ID,byte Sensor_Owner_LUN,byte Sensor_Number,byte Entity_ID,byte Entity_Instance,byte Sensor_Initialization,byte Sensor_Capabilities,byte Sensor_Type,byte Event_Reading_Type_Code,byte[] Assertion_Event_Mask_Lower,byte[] Deassertion_Event_Mask_Upper,byte[] Discrete_Reading_Mask_Settable,byte Sensor_Units_1,byte Sensor_Units_2,byte Sensor_Units_3,byte Linearization,byte M,byte M_Tolerance,byte B,byte B_Accuracy,byte Accuracy_Accuracy_Exp,byte R_Exp_B_Exp,byte Analog_Characteristic_Flags,byte Nominal_Reading,byte Normal_Maximum,byte Normal_Minimum,byte Sensor_Maximum_Reading,byte Sensor_Minimum_Reading,byte Upper_Non_Recoverable_Treshhold,byte Upper_Critical_Treshhold,byte Upper_Non_Critical_Treshhold,byte Lower_Non_Recoverable_Treshhold,byte Lower_Critical_Treshhold,byte Lower_Non_Critical_Treshhold,byte Positive_Going_Treshhold,byte Negative_Going_Treshhold,byte Reserved_1,byte Reserved_2,byte OEM,byte ID_String_Type_Lenght_Code,byte[] ID_String_Bytes ) {
		
		this.Record_ID=Record_ID;
		this.SDR_Version=SDR_Version;
		this.Record_Type=Record_Type;
		this.Record_Length=Record_Length;
		this.Sensor_Owner_ID=Sensor_Owner_ID;
		this.Sensor_Owner_LUN=Sensor_Owner_LUN;
		this.Sensor_Number=Sensor_Number;
		this.Entity_ID=Entity_ID;
		this.Entity_Instance=Entity_Instance;
		this.Sensor_Initialization=Sensor_Initialization;
		this.Sensor_Capabilities=Sensor_Capabilities;
		this.Sensor_Type=Sensor_Type;
		this.Event_Reading_Type_Code=Event_Reading_Type_Code;
		this.Assertion_Event_Mask_Lower=Assertion_Event_Mask_Lower;
		this.Deassertion_Event_Mask_Upper=Deassertion_Event_Mask_Upper;
		this.Discrete_Reading_Mask_Settable=Discrete_Reading_Mask_Settable;			
		this.Sensor_Units_1=Sensor_Units_1;
		this.Sensor_Units_2=Sensor_Units_2;
		this.Sensor_Units_3=Sensor_Units_3;
		this.Linearization=Linearization;
		this.M=M;
		this.M_Tolerance=M_Tolerance;
		this.B=B;
		this.B_Accuracy=B_Accuracy;
		this.Accuracy_Accuracy_Exp=Accuracy_Accuracy_Exp;
		this.R_Exp_B_Exp=R_Exp_B_Exp;
		this.Analog_Characteristic_Flags=Analog_Characteristic_Flags;
		this.Nominal_Reading=Nominal_Reading;
		this.Normal_Maximum=Normal_Maximum;
		this.Normal_Minimum=Normal_Minimum;
		this.Sensor_Maximum_Reading=Sensor_Maximum_Reading;
		this.Sensor_Minimum_Reading=Sensor_Minimum_Reading;
		this.Upper_Non_Recoverable_Treshhold=Upper_Non_Recoverable_Treshhold;
		this.Upper_Critical_Treshhold=Upper_Critical_Treshhold;
		this.Upper_Non_Critical_Treshhold=Upper_Non_Critical_Treshhold;
		this.Lower_Non_Recoverable_Treshhold=Lower_Non_Recoverable_Treshhold;
		this.Lower_Critical_Treshhold=Lower_Critical_Treshhold;
		this.Lower_Non_Critical_Treshhold=Lower_Non_Critical_Treshhold;
		this.Positive_Going_Treshhold=Positive_Going_Treshhold;
		this.Negative_Going_Treshhold=Negative_Going_Treshhold;
		this.Reserved_1=Reserved_1;
		this.Reserved_2=Reserved_2;
		this.OEM=OEM;
		this.ID_String_Type_Lenght_Code=ID_String_Type_Lenght_Code;
		this.ID_String_Bytes=ID_String_Bytes;
		
		// The four public settings are assigned last and play no part in writeFile.
		this.fanControl=fanControl;
		this.displayEnableDisplayTime=displayEnableDisplayTime;
		this.inhibit=inhibit;
		this.debounce=debounce;
	}
	/**
	 * Getters return the stored values; the byte[] getters return the field itself, so writing
	 * into a returned array changes this record's output.
	 */
	public byte[] getRecord_ID() {
		return Record_ID;
	}
	
	public byte getSDR_Version() {
		return SDR_Version;
	}
	
	public byte getRecord_Type() {
		return Record_Type;
	}
	
	public byte getRecord_Length() {
		return Record_Length;
	}
	
	public byte getSensor_Owner_ID() {
		return Sensor_Owner_ID;
	}
	
	public byte getSensor_Owner_LUN() {
		return Sensor_Owner_LUN;
	}
	
	/**
	 * Returns the byte written into the record, not the int from getSensor_number; the two getter
	 * names differ only in letter case.
	 */
	public byte getSensor_Number() {
		return Sensor_Number;
	}
	
	public byte getEntity_ID() {
		return Entity_ID;
	}
	
	public byte getEntity_Instance() {
		return Entity_Instance;
	}
	
	public byte getSensor_Initialization() {
		return Sensor_Initialization;
	}
	
	public byte getSensor_Capabilities() {
		return Sensor_Capabilities;
	}
	
	public byte getSensor_Type() {
		return Sensor_Type;
	}
	
	public byte getEvent_Reading_Type_Code() {
		return Event_Reading_Type_Code;
	}
	
	public byte[] getAssertion_Event_Mask_Lower() {
		return Assertion_Event_Mask_Lower;
	}
	
	public byte[] getDeassertion_Event_Mask_Upper() {
		return Deassertion_Event_Mask_Upper;
	}
	
	public byte[] getDiscrete_Reading_Mask_Settable() {
		return Discrete_Reading_Mask_Settable;
	}
	
	public byte getSensor_Units_1() {
		return Sensor_Units_1;
	}
	
	public byte getSensor_Units_2() {
		return Sensor_Units_2;
	}
	
	public byte getSensor_Units_3() {
		return Sensor_Units_3;
	}
	
	public byte getLinearization() {
		return Linearization;
	}
	
	public byte getM() {
		return M;
	}
	
	public byte getM_Tolerance() {
		return M_Tolerance;
	}
	
	public byte getB() {
		return B;
	}
	
	public byte getB_Accuracy() {
		return B_Accuracy;
	}
	
	public byte getAccuracy_Accuracy_Exp() {
		return Accuracy_Accuracy_Exp;
	}
	
	public byte getR_Exp_B_Exp() {
		return R_Exp_B_Exp;
	}
	
	public byte getAnalog_Characteristic_Flags() {
		return Analog_Characteristic_Flags;
	}
	
	public byte getNominal_Reading() {
		return Nominal_Reading;
	}
	
	public byte getNormal_Maximum() {
		return Normal_Maximum;
	}
	
	public byte getNormal_Minimum() {
		return Normal_Minimum;
	}
	
	public byte getSensor_Maximum_Reading() {
		return Sensor_Maximum_Reading;
	}
	
	public byte getSensor_Minimum_Reading() {
		return Sensor_Minimum_Reading;
	}
	
	public byte getUpper_Non_Recoverable_Treshhold() {
		return Upper_Non_Recoverable_Treshhold;
	}
	
	public byte getUpper_Critical_Treshhold() {
		return Upper_Critical_Treshhold;
	}
	
	public byte getUpper_Non_Critical_Treshhold() {
		return Upper_Non_Critical_Treshhold;
	}
	
	public byte getLower_Non_Recoverable_Treshhold() {
		return Lower_Non_Recoverable_Treshhold;
	}
	
	public byte getLower_Critical_Treshhold() {
		return Lower_Critical_Treshhold;
	}
	
	public byte getLower_Non_Critical_Treshhold() {
		return Lower_Non_Critical_Treshhold;
	}
	
	public byte getPositive_Going_Treshhold() {
		return Positive_Going_Treshhold;
	}
	
	public byte getNegative_Going_Treshhold() {
		return Negative_Going_Treshhold;
	}
	
	public byte getReserved_1() {
		return Reserved_1;
	}
	
	public byte getReserved_2() {
		return Reserved_2;
	}
	
	public byte getOEM() {
		return OEM;
	}
	
	public byte getID_String_Type_Lenght_Code() {
		return ID_String_Type_Lenght_Code;
	}
	
	public byte[] getID_String_Bytes() {
		return ID_String_Bytes;
	}
	/**
	 * Setters store their argument without validation, and the array setters keep the caller's
	 * array reference rather than a copy.
	 */
	public void setRecord_ID(byte[] Record_ID) {
		
		this.Record_ID=Record_ID;
	}
	
	public void setSDR_Version(byte SDR_Version) {
		
		this.SDR_Version=SDR_Version;
	}
	
	public void setRecord_Type(byte Record_Type) {
		
		this.Record_Type=Record_Type;
	}
	
	public void setRecord_Length(byte Record_Length) {
		
		this.Record_Length=Record_Length;
	}
	
	public void setSensor_Owner_ID(byte Sensor_Owner_ID) {
		
		this.Sensor_Owner_ID=Sensor_Owner_ID;
	}
	
	public void setSensor_Owner_LUN(byte Sensor_Owner_LUN) {
		
		this.Sensor_Owner_LUN=Sensor_Owner_LUN;
	}
	
	public void setSensor_Number(byte Sensor_Number) {
		
		this.Sensor_Number=Sensor_Number;
	}
	
	public void setEntity_ID(byte Entity_ID) {
		
		this.Entity_ID=Entity_ID;
	}
	
	public void setEntity_Instance(byte Entity_Instance) {
		
		this.Entity_Instance=Entity_Instance;
	}
	
	public void setSensor_Initialization(byte Sensor_Initialization) {
		
		this.Sensor_Initialization=Sensor_Initialization;
	}
	
	public void setSensor_Capabilities(byte Sensor_Capabilities) {
		
		this.Sensor_Capabilities=Sensor_Capabilities;
	}
	
	public void setSensor_Type(byte Sensor_Type) {
		
		this.Sensor_Type=Sensor_Type;
	}
	
	public void setEvent_Reading_Type_Code(byte Event_Reading_Type_Code) {
		
		this.Event_Reading_Type_Code=Event_Reading_Type_Code;
	}
	
	public void setAssertion_Event_Mask_Lower(byte[] Assertion_Event_Mask_Lower) {
		
		this.Assertion_Event_Mask_Lower=Assertion_Event_Mask_Lower;
	}
	
	public void setDeassertion_Event_Mask_Upper(byte[] Deassertion_Event_Mask_Upper) {
		
		this.Deassertion_Event_Mask_Upper=Deassertion_Event_Mask_Upper;
	}
	
	public void setDiscrete_Reading_Mask_Settable(byte[] Discrete_Reading_Mask_Settable) {
		
		this.Discrete_Reading_Mask_Settable=Discrete_Reading_Mask_Settable;
	}
	
	public void setSensor_Units_1(byte Sensor_Units_1) {
		
		this.Sensor_Units_1=Sensor_Units_1;
	}
	
	public void setSensor_Units_2(byte Sensor_Units_2) {
		
		this.Sensor_Units_2=Sensor_Units_2;
	}
	
	public void setSensor_Units_3(byte Sensor_Units_3) {
		
		this.Sensor_Units_3=Sensor_Units_3;
	}
	
	public void setLinearization(byte Linearization) {
		
		this.Linearization=Linearization;
	}
	
	public void setM(byte M) {
		
		this.M=M;
	}
	
	public void setM_Tolerance(byte M_Tolerance) {
		
		this.M_Tolerance=M_Tolerance;
	}
	
	public void setB(byte B) {
		
		this.B=B;
	}
	
	public void setB_Accuracy(byte B_Accuracy) {
		
		this.B_Accuracy=B_Accuracy;
	}
	
	public void setAccuracy_Accuracy_Exp(byte Accuracy_Accuracy_Exp) {
		
		this.Accuracy_Accuracy_Exp=Accuracy_Accuracy_Exp;
	}
	
	public void setR_Exp_B_Exp(byte R_Exp_B_Exp) {
		
		this.R_Exp_B_Exp=R_Exp_B_Exp;
	}
	
	public void setAnalog_Characteristic_Flags(byte Analog_Characteristic_Flags) {
		
		this.Analog_Characteristic_Flags=Analog_Characteristic_Flags;
	}
	
	public void setNominal_Reading(byte Nominal_Reading) {
		
		this.Nominal_Reading=Nominal_Reading;
	}
	
	public void setNormal_Maximum(byte Normal_Maximum) {
		
		this.Normal_Maximum=Normal_Maximum;
	}
	
	public void setNormal_Minimum(byte Normal_Minimum) {
		
		this.Normal_Minimum=Normal_Minimum;
	}
	
	public void setSensor_Maximum_Reading(byte Sensor_Maximum_Reading) {
		
		this.Sensor_Maximum_Reading=Sensor_Maximum_Reading;
	}
	
	public void setSensor_Minimum_Reading(byte Sensor_Minimum_Reading) {
		
		this.Sensor_Minimum_Reading=Sensor_Minimum_Reading;
	}
	
	public void setUpper_Non_Recoverable_Treshhold(byte Upper_Non_Recoverable_Treshhold) {
		
		this.Upper_Non_Recoverable_Treshhold=Upper_Non_Recoverable_Treshhold;
	}
	
	public void setUpper_Critical_Treshhold(byte Upper_Critical_Treshhold) {
		
		this.Upper_Critical_Treshhold=Upper_Critical_Treshhold;
	}
	
	public void setUpper_Non_Critical_Treshhold(byte Upper_Non_Critical_Treshhold) {
		
		this.Upper_Non_Critical_Treshhold=Upper_Non_Critical_Treshhold;
	}
	
	public void setLower_Non_Recoverable_Treshhold(byte Lower_Non_Recoverable_Treshhold) {
		
		this.Lower_Non_Recoverable_Treshhold=Lower_Non_Recoverable_Treshhold;
	}
	
	public void setLower_Critical_Treshhold(byte Lower_Critical_Treshhold) {
		
		this.Lower_Critical_Treshhold=Lower_Critical_Treshhold;
	}
	
	public void setLower_Non_Critical_Treshhold(byte Lower_Non_Critical_Treshhold) {
		
		this.Lower_Non_Critical_Treshhold=Lower_Non_Critical_Treshhold;
	}
	
	public void setPositive_Going_Treshhold(byte Positive_Going_Treshhold) {
		
		this.Positive_Going_Treshhold=Positive_Going_Treshhold;
	}
	
	public void setNegative_Going_Treshhold(byte Negative_Going_Treshhold) {
		
		this.Negative_Going_Treshhold=Negative_Going_Treshhold;
	}
	
	public void setReserved_1(byte Reserved_1) {
		
		this.Reserved_1=Reserved_1;
	}
	
	public void setReserved_2(byte Reserved_2) {
		
		this.Reserved_2=Reserved_2;
	}
	
	public void setOEM(byte OEM) {
		
		this.OEM=OEM;
	}
	
	/**
	 * Besides storing the code, this is the only place in the class that derives length.
	 */
	public void setID_String_Type_Lenght_Code(byte ID_String_Type_Lenght_Code) {
		
		this.ID_String_Type_Lenght_Code=ID_String_Type_Lenght_Code;
		// Adds the low five bits of the code to 48, giving a range of 48 to 79. The & 0xff first
		// turns the signed byte into 0..255, and the & 0x1f then keeps bits 0 to 4. For example,
		// code 0xC5 gives 197 & 31 = 5, so length is 53, and code (byte)0xDF, which is -33 as a
		// byte, gives 223 & 31 = 31 and length 79. With a 2-byte Record_ID and 2-byte masks,
		// writeFile emits 48 bytes before ID_String_Bytes, the same 48 used here.
		length=48+((ID_String_Type_Lenght_Code & 0xff) &0x1f);
	}
	
	/**
	 * The array is stored as given; nothing here matches its length against the count in
	 * ID_String_Type_Lenght_Code or against length.
	 */
	public void setID_String_Bytes(byte[] ID_String_Bytes) {
		
		this.ID_String_Bytes=ID_String_Bytes;
	}
	
	/**
	 * Package-private so the copy constructor can read it directly. It holds 0 unless
	 * setID_String_Type_Lenght_Code has run or it was copied from another record, and writeFile
	 * never reads it.
	 */
	int length=0;
	/**
	 * The private record fields below are declared in the same order writeFile writes them, so
	 * this list also shows the output layout.
	 */
	private byte[]  Record_ID;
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
	/**
	 * Variable-size fields whose lengths come from whatever arrays callers supply; they are
	 * written without length prefixes.
	 */
	private byte[] Assertion_Event_Mask_Lower;
	private byte[] Deassertion_Event_Mask_Upper;
	private byte[] Discrete_Reading_Mask_Settable;
	private byte Sensor_Units_1;
	private byte Sensor_Units_2;
	private byte Sensor_Units_3;
	private byte Linearization;
	private byte M;
	private byte M_Tolerance;
	private byte B;
	private byte B_Accuracy;
	private byte Accuracy_Accuracy_Exp;
	private byte R_Exp_B_Exp;
	private byte Analog_Characteristic_Flags;
	private byte Nominal_Reading;
	private byte Normal_Maximum;
	private byte Normal_Minimum;
	private byte Sensor_Maximum_Reading;
	private byte Sensor_Minimum_Reading;
	private byte Upper_Non_Recoverable_Treshhold;
	private byte Upper_Critical_Treshhold;
	private byte Upper_Non_Critical_Treshhold;
	private byte Lower_Non_Recoverable_Treshhold;
	private byte Lower_Critical_Treshhold;
	private byte Lower_Non_Critical_Treshhold;
	private byte Positive_Going_Treshhold;
	private byte Negative_Going_Treshhold;
	private byte Reserved_1;
	private byte Reserved_2;
	private byte OEM;
	/**
	 * Only its low five bits affect length; the upper three bits are stored and written unchanged.
	 */
	private byte ID_String_Type_Lenght_Code;
	private byte[] ID_String_Bytes;
}
