package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The BCD and hex conversions that the card-reader and PIN-pad code builds its messages with. */
public class ConversionsTest {

    @Test
    public void bcdPacksTwoDigitsAByteAndPadsAnOddLengthOnTheLeft() {
        assertArrayEquals(new byte[]{0x12, 0x34}, BcdUtils.strToBcd("1234"));
        assertArrayEquals(new byte[]{0x01, 0x23}, BcdUtils.strToBcd("123"));
        // Letters count from 10 in either case: "aF" is 0xAF.
        assertArrayEquals(new byte[]{(byte) 0xAF}, BcdUtils.strToBcd("aF"));
        assertThrows(IllegalArgumentException.class, () -> BcdUtils.strToBcd(null));
    }

    @Test
    public void hexToBytesRefusesOddLengthsAndNonHexDigits() {
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF}, BcdUtils.hexToBytes("0aFF"));
        assertArrayEquals(new byte[0], BcdUtils.hexToBytes(""));
        assertThrows(RuntimeException.class, () -> BcdUtils.hexToBytes("ABC"));
        assertThrows(RuntimeException.class, () -> BcdUtils.hexToBytes("0G"));
        assertEquals("4142", BcdUtils.stringToHex("AB"));
    }

    @Test
    public void hexCodecRoundTripsBytesAndText() {
        byte[] bytes = {0x0A, (byte) 0xFF, 0x00, (byte) 0x80};
        assertEquals("0AFF0080", HexCodec.bytesToHex(bytes));
        assertEquals("FF00", HexCodec.bytesToHex(bytes, 1, 2));
        assertArrayEquals(bytes, HexCodec.parseHex("0aff0080"));
        // An odd length takes the first digit as a byte of its own.
        assertArrayEquals(new byte[]{0x0A, (byte) 0xBC}, HexCodec.parseHex("ABC"));
        assertEquals("AB", HexCodec.hexToText("4142"));
        assertEquals("Hi", HexCodec.hexToAscii("4869"));
        assertThrows(NumberFormatException.class, () -> HexCodec.parseHex("0x"));
    }
}
