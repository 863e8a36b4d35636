package app.codec.common.hex;

/**
 * Hex text of the reader's command and data bytes: "0f" is one byte, a message is bytes
 * separated by single spaces ("42 31 5e").
 */
public final class HexCodec {

	public static byte parse(String hex) {
		return (byte) Integer.parseInt(hex.trim(), 16);
	}

	public static String format(byte[] bytes) {
		StringBuilder text = new StringBuilder();
		for( byte value : bytes ) {
			if( text.length() > 0 )
				text.append(' ');
			text.append(String.format("%02x", value & 0xFF));
		}
		return text.toString();
	}
}
