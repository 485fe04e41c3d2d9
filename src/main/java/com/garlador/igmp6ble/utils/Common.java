package com.garlador.igmp6ble.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Common {
    public static Common instance;
    private Common() {};

    public static String TAG="Common";

    /**
     * Each byte becomes two uppercase hex digits, e.g. {0x0A, (byte)0xFF} gives "0AFF"; the & 0xFF
     * keeps negative bytes from sign-extending into "ffffff".
     */
    public static final String byte2hex(byte[] b) { // 二进制转字符串
        if ( b == null ) throw new IllegalArgumentException("Argument b ( byte array ) is null! ");
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) hs = hs + "0" + stmp;
            else hs = hs + stmp;
        }
        return hs.toUpperCase();
    }

    /**
     * 16进制表示的字符串转换为字节数组
     * @param hex 16进制表示的字符串
     * @return byte[] 字节数组
     */
    public static byte[] hexStringToByte(String hex)
    {
        // Only the characters 0-9 and A-F decode; an odd trailing character is dropped, so "ABC"
        // gives the single byte 0xAB.
        int len = (hex.length()/2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for(int i = 0; i < len; i++)
        {
            int pos = i * 2;
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    private static int toByte(char c)
    {
        // Any other character, lowercase included, yields -1; a bad low digit then turns the whole
        // byte into 0xFF, a bad high digit forces the upper four bits on.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static Common getInstance()
    {
        if(instance==null)
        {
            instance=new Common();
        }
        return instance;
    }

    /**
     * Frame counter shared by every instance and every builder method; each frame built consumes
     * one value.
     */
    static int index=0;

    public static int FUN_MARK_01=0x01;//  01读线圈
    public static int FUN_MARK_03=0x03;//  03读数据
    public static int FUN_MARK_04=0x04;//  04读报警
    public static int FUN_MARK_05=0x05;//  05写线圈
    public static int FUN_MARK_06=0x06;//  06写数据
    public static int FUN_MARK_09=0x09;//  09 记录
    private static final byte FUNCTION_CODE_10=0x0A;//  10 写寄存器
    /**
     * 208 / 2 = 104 hex characters per frame, that is 52 data bytes.
     */
    private static final int MAX_DATALENGTH_10=208/2;//  一次写最大208个字节-定义为104
    public static int MAX_DATALENGTH=93;

    /**
     * 03命令
     * */
    public List<int[]> get03Commands(int begin_Adress,int dataLength)
    {
        List<int[]> allCommands = new ArrayList<>();

        if(dataLength<0) return allCommands;

        // Ceiling division into requests of at most MAX_DATALENGTH items; e.g. dataLength 200
        // gives 3 requests at begin, begin+93, begin+186 with counts 93, 93, 14. A dataLength of
        // zero gives an empty list.
        int count=(dataLength+MAX_DATALENGTH-1)/MAX_DATALENGTH;
        for(int i=1;i<=count;i++)
        {
            byte [] starts=CHexConver.int2ByteArray(begin_Adress+(i-1)*MAX_DATALENGTH);//开始地址
            byte [] nums;//数量
            if(i==count)
            {
                 nums=CHexConver.int2ByteArray(dataLength- (count-1)*MAX_DATALENGTH);
            }
            else
            {
                nums=CHexConver.int2ByteArray(MAX_DATALENGTH);
            }
            int [] byte03 = new  int[8];
            byte03[0]=this.getIndexByte();//index默认为0
            byte03[1]=FUN_MARK_03;//03号命令
            byte03[2]=starts[1];
            byte03[3]=starts[0];
            byte03[4]=nums[1];
            byte03[5]=nums[0];
            // The CRC covers the first six entries; the last two slots are left out of the sum and
            // then filled with the low CRC byte first.
            int [] mycheckCRC=getCRCCode(byte03);
            byte03[6]=mycheckCRC[0];
            byte03[7]=mycheckCRC[1];
            allCommands.add(byte03);
        }
        return allCommands;
    }

    /**
     * 03命令 return 字节
     * */
    public List<byte[]> get03CommandsHex(int begin_Adress,int dataLength)
    {
        List<int[]> allCommands = this.get03Commands(begin_Adress, dataLength);
        List<byte[]> hexList=new ArrayList<>();
        for (int i=0;i<allCommands.size();i++)
        {
            hexList.add(CHexConver.intArray2ByteArray(allCommands.get(i)));
        }
        return hexList;
    }



    /**
     * 03命令
     * */
    public byte[] get03CommandHex(int begin_Adress,int dataLength)
    {
        byte [] cmdData = new  byte[8];

        byte [] starts=CHexConver.int2ByteArray(begin_Adress);//开始地址
        byte [] nums=CHexConver.int2ByteArray(dataLength);//数量

        cmdData[0]=this.getIndexByte();//index默认为0
        cmdData[1]=(byte)FUN_MARK_03;//03号命令
        cmdData[2]=starts[1];
        cmdData[3]=starts[0];
        cmdData[4]=nums[1];
        cmdData[5]=nums[0];
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }

    /**
     * 03命令
     * */
    public byte[] get03CommandHex(int begin_Adress,int dataLength,String ByteNum)
    {
        byte [] cmdData = new  byte[8];

        byte [] starts=CHexConver.int2ByteArray(begin_Adress);//开始地址
        byte [] nums=CHexConver.int2ByteArray(dataLength);//数量

        cmdData[0]=(byte)Integer.parseInt(ByteNum);//地址
        cmdData[1]=(byte)FUN_MARK_03;//03号命令
        cmdData[2]=starts[1];
        cmdData[3]=starts[0];
        cmdData[4]=nums[1];
        cmdData[5]=nums[0];
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }

    /**
     * 01命令
     * */
    public byte[] get01CommandHex(int begin_Adress,int dataLength)
    {
        byte [] cmdData = new  byte[8];

        byte [] starts=CHexConver.int2ByteArray(begin_Adress);//开始地址
        byte [] nums=CHexConver.int2ByteArray(dataLength);//数量

        cmdData[0]=this.getIndexByte();//index默认为0
        cmdData[1]=(byte)FUN_MARK_01;//01号命令
        cmdData[2]=starts[1];
        cmdData[3]=starts[0];
        cmdData[4]=nums[1];
        cmdData[5]=nums[0];
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }


    /**
     * 04命令
     * */
    public byte[] get04CommandHex()
    {
        byte [] cmdData = new  byte[8];

        cmdData[0]=this.getIndexByte();//index默认为0
        cmdData[1]=(byte)FUN_MARK_04;//04号命令
        cmdData[2]=0;//开始地址
        cmdData[3]=0;
        cmdData[4]=0;//数量
        // Fixed request: start 0x0000, quantity 0x0010 (16).
        cmdData[5]=0X10;
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }

    /**
     * 04命令1
     * */
    public byte[] get04CommandHex(String ByteNum)
    {
        byte [] cmdData = new  byte[8];

        cmdData[0]=(byte)Integer.parseInt(ByteNum);//地址
        cmdData[1]=(byte)FUN_MARK_04;//04号命令
        cmdData[2]=0;//开始地址
        cmdData[3]=0;
        cmdData[4]=0;//数量
        cmdData[5]=0X10;
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }

    /**
     * 05命令 return Hex
     * */
    public byte[] get05CommandHex(int value)
    {
        byte [] cmdData = new  byte[8];

        byte [] starts=CHexConver.int2ByteArray(value);

        cmdData[0]=this.getIndexByte();//index默认0
        cmdData[1]=(byte)FUN_MARK_05;//5号功能码
        cmdData[2]=starts[1];
        cmdData[3]=starts[0];
        cmdData[4]=CHexConver.int2Byte(0XFF);
        cmdData[5]=0;
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }

    /**05命令1 return Hex*/
    public byte[] get05CommandHex(int mybegin_Adress,int KOpenOrClose)
    {
        byte [] cmdData = new  byte[8];

        byte [] starts=CHexConver.int2ByteArray(mybegin_Adress);//开始地址

        cmdData[0]=this.getIndexByte();//index默认为0
        cmdData[1]=(byte)FUN_MARK_05;//05号命令
        cmdData[2]=starts[1];
        cmdData[3]=starts[0];

        // Only 1 sends 0x00 in the value byte; any other value sends 0xFF.
        if(KOpenOrClose==1) {
            cmdData[4] = CHexConver.int2Byte( 0X00);//操作
        }else{
            cmdData[4] = CHexConver.int2Byte( 0XFF);//操作
        }

        cmdData[5] = CHexConver.int2Byte(0x00);
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }

    /**
     * 06 return Hex
     * */
    public byte[] get06CommandHex(int mybegin_Adress,int mydata)
    {
        byte [] cmdData = new  byte[8];

        byte [] starts=CHexConver.int2ByteArray(mybegin_Adress);//开始地址
        byte [] nums=CHexConver.int2ByteArray(mydata);//数据

        cmdData[0]=this.getIndexByte();//index默认为0
        cmdData[1]=(byte)FUN_MARK_06;//06号命令
        cmdData[2]=starts[1];
        cmdData[3]=starts[0];
        cmdData[4]=nums[1];
        cmdData[5]=nums[0];
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }

    /**
     * 06命令
     * */
    public byte[] get06CommandHex(int mybegin_Adress,int mydata,String ByteNum)
    {
        byte [] cmdData = new  byte[8];

        byte [] starts=CHexConver.int2ByteArray(mybegin_Adress);//开始地址
        byte [] nums=CHexConver.int2ByteArray(mydata);//数据

        cmdData[0]=(byte)Integer.parseInt(ByteNum);//地址
        cmdData[1]=(byte)FUN_MARK_06;//06号命令
        cmdData[2]=starts[1];
        cmdData[3]=starts[0];
        cmdData[4]=nums[1];
        cmdData[5]=nums[0];
        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[6]=mycheckCRC[0];
        cmdData[7]=mycheckCRC[1];

        return cmdData;
    }

    /**
     * 09 return hex
     * */
    public byte[] get09CommandHex(int begin_Adress,int dataLength)
    {
        //index,09功能码,起始地址(4位),数据长度(2位),CRC16(2位)
        byte [] cmdData = new  byte[10];

        cmdData[0]=this.getIndexByte();
        cmdData[1]=(byte)FUN_MARK_09;
        // The address goes out as four bytes, most significant first, and the length as two, so
        // bits of dataLength above 16 are dropped.
        cmdData[2]=(byte)((begin_Adress)>>24);//起始地址 value >> 24
        cmdData[3]=(byte)((begin_Adress)>>16&0xff);//起始地址 value >> 16
        cmdData[4]=(byte)((begin_Adress)>>8&0xff);//起始地址 value >> 8
        cmdData[5]=(byte)((begin_Adress)&0xff);//起始地址 value

        cmdData[6]=(byte)(dataLength>>8);
        cmdData[7]=(byte)(dataLength&0xff);

        byte [] mycheckCRC=getCRCCode(cmdData);
        cmdData[8]=mycheckCRC[0];
        cmdData[9]=mycheckCRC[1];

        return cmdData;
    }

    /**
     * 10 命令 return Hex
     * */
    public List<byte[]> get10CommandHex(int begin_Adress,int dataLength,String ByteNum)
    {
        List<int[]> allCommands = this.get10Command(begin_Adress, dataLength,ByteNum);
        List<byte[]> hexList=new ArrayList<>();
        for (int i=0;i<allCommands.size();i++)
        {
            hexList.add(intArray2ByteArray(allCommands.get(i)));
        }
        return hexList;
    }
    public static byte[] intArray2ByteArray(int[] arrays)
    {
        if(arrays==null)
            return null;

        byte[] dump = new byte[arrays.length];
        for(int i =0;i<arrays.length;i++)
        {
            dump[i]= (byte) (arrays[i]&0xFF) ;
        }
        return dump;
    }

    /**
     * 10 int[] 命令
     * */
    public List<int[]> get10Command(int begin_Adress,int dataLength,String ByteNum)
    {
        List<int[]> allCommands = new ArrayList<>();

        if(dataLength<0) return allCommands;

        // dataLength counts hex characters in ByteNum, two per data byte. E.g. 220 gives 3 frames
        // carrying 104, 104 and 12 characters, that is 52, 52 and 6 data bytes, at addresses
        // begin, begin+52 and begin+104.
        int count=(dataLength+MAX_DATALENGTH_10-1)/MAX_DATALENGTH_10;

        //原始数据所剩的元素个数
        int Residuecount=dataLength;
        int moves=0; //要移动的bytenum数量
        for(int i=1;i<=count;i++)
        {
            int [] byte10;
            int datalength=MAX_DATALENGTH_10;
            if(i==count)
            {
                 datalength=dataLength-MAX_DATALENGTH_10*(count-1);
                 // The frame length is 7 header entries, registerNum data bytes and 2 CRC bytes;
                 // an odd last chunk loses its final character to the halving.
                 byte10 = new  int[datalength/2+9];
            }
            else
            {
                 // 7 + 52 + 2, matching datalength/2 for a full chunk of 104.
                 byte10 = new  int[61];
            }

            // getIndexByte returns a byte, so counter values from 128 up are stored here as
            // negative ints; the CRC and intArray2ByteArray mask with 0xFF, so the sent byte is
            // unchanged.
            byte10[0] = this.getIndexByte();//index默认为0
            byte10[1] = FUNCTION_CODE_10;//10号命令
            // moves counts hex characters already consumed, so moves/2 is the number of data bytes
            // sent, and the address advances one per byte.
            int addBegin=begin_Adress+moves/2;
            byte10[2] = addBegin >> 24;
            byte10[3] = addBegin >> 16&0xff;
            byte10[4] = addBegin >> 8&0xff;
            byte10[5] = addBegin&0xff;

            byte10[6] = datalength/2;//寄存器数
            int registerNum=datalength/2;

            if(datalength==0)
            {
                byte10[7]=Integer.parseInt(ByteNum.substring(moves*2, moves*2+2),16);
            }
            else {
                if (registerNum >= 1) {
                    for (int j = 0; j <= registerNum - 1; j++) {
                        // Each register slot takes one byte parsed from two hex characters; a
                        // ByteNum shorter than dataLength throws StringIndexOutOfBoundsException,
                        // and non-hex text throws NumberFormatException.
                        byte10[j + 7] = Integer.parseInt(ByteNum.substring(moves + 2 * j, moves + 2 * j + 2), 16);
                    }
                }
            }
             // The array is exactly registerNum+9 long, so the CRC covers everything before these
             // two slots.
             int [] mycheckCRC=getCRCCode(byte10);
             byte10[registerNum+7]=mycheckCRC[0];//也就是byte10[6]+7
             byte10[registerNum+8]=mycheckCRC[1];
            allCommands.add(byte10);

            // moves advances only while more than one chunk's worth remains.
            if(Residuecount>MAX_DATALENGTH_10)
            {
                moves=moves+MAX_DATALENGTH_10;
                Residuecount = Residuecount - MAX_DATALENGTH_10;
            }
        }
        return allCommands;
    }

    /**
     * 验证返回得来的结果是否正确
     */
    public static boolean verifyResult(byte[] result) {
        // Responses to 01, 03 and 04 carry a byte count in result[2], so the frame is count + 5
        // (address, function, count, two CRC bytes); e.g. count 6 gives 11 bytes. Other functions
        // are checked as a fixed 8-byte frame, and copyOf zero-pads an array shorter than the
        // computed length.
        if (result != null && result.length >= 6) {
            byte[] Realresult = null;
            byte function = result[1];
            byte dataNum = result[2];
            if (function == FUN_MARK_04 || function == FUN_MARK_03 || function == FUN_MARK_01) {
                Realresult = Arrays.copyOf(result,
                        CHexConver.byte2Int(dataNum) + 5);
            } else {
                Realresult = Arrays.copyOf(result, 8);// 1+1+2+2+2 校验码2位
            }
            return crcCheck(Realresult);
        }
        return false;
    }


    /**
     * Trims trailing bytes past the frame end. It needs a non-null array of at least 3 bytes, and
     * a length beyond the array is zero-padded.
     */
    public static byte[] getValidBytes(byte[] bytes) {
        byte function = bytes[1];
        byte dataNum = bytes[2];

        int RealLength = CHexConver.intValue(dataNum) + 5;
        if (function == FUN_MARK_05 || function == FUN_MARK_06) {
            RealLength = 8;
        }

        return Arrays.copyOf(bytes, RealLength);
    }

    /**
     * 获取去掉前3个字节和末尾CRC后的数据内容byte数组
     */
    public static byte[] getDataBytes(byte[] bytes) {

        // Needs at least 5 bytes; shorter arrays throw.
        return Arrays.copyOfRange(bytes, 3, bytes.length - 2);
    }


    /**
     * Java_Crc16_Modbus CRC算法的具体实现
     * @param bytes 需要计算crc值的bytes
     * @return  计算好的crc值
     */
    public static int[] getCRCCode(int[] bytes) {
        // CRC-16/Modbus: start 0xFFFF, reflected polynomial 0xA001, run over all entries except
        // the last two, which are the CRC slots themselves. The result is {low, high}; arrays of
        // two entries or fewer give {0, 0}.
        int[] crc = new int[2];
        if (bytes != null && bytes.length > 2) {
            int CRC = 0x0000ffff;
            int POLYNOMIAL = 0x0000a001;
            int i, j;
            for (i = 0; i < bytes.length - 2; i++) {
                // The mask makes entries taken from negative bytes count as 0..255.
                CRC ^= (bytes[i] & 0x000000ff);
                for (j = 0; j < 8; j++) {
                    if ((CRC & 0x00000001) == 0x00000001) {
                        CRC >>= 1;
                        CRC ^= POLYNOMIAL;
                    } else {
                        CRC >>= 1;
                    }
                }
            }
            crc[0] = (CRC & 0x000000FF);
            crc[1] = (CRC >> 8);
        }
        return crc;
    }

    /**
     * Java_Crc16_Modbus CRC算法的具体实现
     * @param bytes 需要计算crc值的bytes
     * @return  计算好的crc值
     */
    public static byte[] getCRCCode(byte[] bytes) {

        return CHexConver.intArray2ByteArray(getCRCCode(CHexConver.byteArray2IntArray(bytes)));
    }

    /**
     * 验证返回的值是否正确
     */
    public static boolean crcCheck(byte[] bytes) {
        // The frame's last two bytes are compared with the CRC of everything before them, low byte
        // first.
        if (bytes != null && bytes.length >= 2) {
            byte[] crc = getCRCCode(bytes);
            if (crc != null && crc.length >= 2 && crc[0] == bytes[bytes.length - 2]
                    && crc[1] == bytes[bytes.length - 1]) {
                return true;
            }
        }
        return false;
    }


    public byte getIndexByte()
    {
        byte temp=(byte)(index & 0xFF);

        if(index==0XFF)
        {
            index=0X00;
        }
        else
        {
            index++;
        }
        return temp;
    }

}
