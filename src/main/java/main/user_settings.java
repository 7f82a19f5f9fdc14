/*
 * Unpacks one fixed-layout settings block, byte by byte, into fields: passwords, network
 * addresses, a host name, VME and fan settings, SNMP v3 passwords and timeouts. Multi-byte values
 * stay as raw byte arrays in source order, with no conversion to numbers or text. The no-argument
 * constructor leaves every field null or zero.
 */
package main;

public class user_settings {

    byte index;
    byte userPasword[];
    byte adminPassword[];
    byte userFlags;
    byte ipAddress[];
    byte maskAddress[];
    byte gatewayAddress[];
    byte pwmFrequency;
    byte dhcp;
    byte reserved;
    byte[] hostName;
    byte serialPassword[];
    byte vmeFlags;
    byte vmeOutput[];
    byte vmeActiveVoltage;
    byte fanControllevels[];
    byte fanControlTemp0[];
    byte fanControlTemp1[];
    byte fanControlTemp2[];
    byte fanControlAuto;
    byte shutdownTimeout[];
    byte timeStamp[];
    byte userAuthPswd[];
    byte userPrivPswd[];
    byte adminAuthPswd[];
    byte adminPrivPswd[];
    byte SNMPPv3UserSettings;
    byte SNMPPv3AdminSettings;
    byte echoFlags;
    byte shmcCardIpmbAddress;
    byte tcpConnectionTimeout[];
    byte fanBoostLevel;
    
    public user_settings(){};

    // Parses the raw settings block; expects at least 195 bytes
    public user_settings(byte[] src) {
        // Each field starts right after the previous one, from index 0 for index up to 194 for
        // fanBoostLevel, with no byte skipped or read twice.
        index = src[0];
        userPasword = new byte[11];
        // Loop end indexes are inclusive, so each length is end minus start plus one. Here 11 - 1
        // + 1 = 11, matching the array size.
        for (int i = 1, k = 0; i <= 11; i++) {
            userPasword[k++] = src[i];
        }
        adminPassword = new byte[11];
        for (int i = 12, k = 0; i <= 22; i++) {
            adminPassword[k++] = src[i];
        }
        userFlags = src[23];
        ipAddress = new byte[4];
        ipAddress[0] = src[24];
        ipAddress[1] = src[25];
        ipAddress[2] = src[26];
        ipAddress[3] = src[27];
        maskAddress = new byte[4];
        maskAddress[0] = src[28];
        maskAddress[1] = src[29];
        maskAddress[2] = src[30];
        maskAddress[3] = src[31];
        gatewayAddress = new byte[4];
        gatewayAddress[0] = src[32];
        gatewayAddress[1] = src[33];
        gatewayAddress[2] = src[34];
        gatewayAddress[3] = src[35];
        pwmFrequency = src[36];
        dhcp = src[37];
        reserved= src[38];
        hostName= new byte[31];
        // 39 through 69 inclusive is 69 - 39 + 1 = 31 bytes, the size of hostName.
        for (int i = 39, k = 0; i <= 69; i++) {
            hostName[k++] = src[i];
        }
        serialPassword= new byte[11];
        for (int i = 70, k = 0; i <= 80; i++) {
            serialPassword[k++] = src[i];
        }
        vmeFlags = src[81];
        vmeOutput = new byte[2];
        vmeOutput[0] = src[82];
        vmeOutput[1] = src[83];
        vmeActiveVoltage = src[84];
        fanControllevels = new byte[4];
        fanControlTemp0 = new byte[4];
        fanControlTemp1 = new byte[4];
        fanControlTemp2 = new byte[4];
        // Four 4-byte arrays back to back cover 85 through 100.
        for (int i = 85, k = 0; i <= 88; i++) {
            fanControllevels[k++] = src[i];
        }
        for (int i = 89, k = 0; i <= 92; i++) {
            fanControlTemp0[k++] = src[i];
        }
        for (int i = 93, k = 0; i <= 96; i++) {
            fanControlTemp1[k++] = src[i];
        }
        for (int i = 97, k = 0; i <= 100; i++) {
            fanControlTemp2[k++] = src[i];
        }
        fanControlAuto = src[101];
        shutdownTimeout = new byte[2];
        shutdownTimeout[0] = src[102];
        shutdownTimeout[1] = src[103];
        timeStamp = new byte[4];
        for (int i = 104, k = 0; i <= 107; i++) {
            timeStamp[k++] = src[i];
        }
        // Four 20-byte fields in a row cover 108 through 187.
        userAuthPswd = new byte[20];
        for (int i = 108, k = 0; i <= 127; i++) {
            userAuthPswd[k++] = src[i];
        }
        userPrivPswd = new byte[20];
        for (int i = 128, k = 0; i <= 147; i++) {
            userPrivPswd[k++] = src[i];
        }
        adminAuthPswd = new byte[20];
        for (int i = 148, k = 0; i <= 167; i++) {
            adminAuthPswd[k++] = src[i];
        }
        adminPrivPswd = new byte[20];
        for (int i = 168, k = 0; i <= 187; i++) {
            adminPrivPswd[k++] = src[i];
        }
        SNMPPv3UserSettings = src[188];
        SNMPPv3AdminSettings = src[189];
        echoFlags = src[190];
        shmcCardIpmbAddress = src[191];
        tcpConnectionTimeout=new byte[2];
        tcpConnectionTimeout[0] = src[192];
        tcpConnectionTimeout[1] = src[193];
        // A shorter array throws ArrayIndexOutOfBoundsException at the first missing index, so no
        // object is returned, and bytes after 194 are ignored. Each array field is a fresh copy,
        // so later changes to src do not reach it.
        fanBoostLevel = src[194];
        
    }

}
