/*
 * Holds an RGB color as three public components in the range 0 to 255 and packs them into one int.
 * The range is checked on construction and again in getRGB, because the public fields can be
 * changed after construction.
 */
package engine.utils;

public class ColorRGB
{
	///////////////////////////////////////////
	/////////////    CONSTANTS    /////////////
	///////////////////////////////////////////
	
	public static final ColorRGB	WHITE = new ColorRGB(255, 255, 255);
	public static final ColorRGB	BLACK = new ColorRGB(0, 0, 0);
	
	
	///////////////////////////////////////////
	//////////    public MEMBERS    ///////////
	///////////////////////////////////////////
	
	public int	R;
	public int	G;
	public int	B;
	
	
	///////////////////////////////////////////
	//////////    FREIND METHODS    ///////////
	///////////////////////////////////////////
	
	public ColorRGB(int r, int g, int b)
	{
		R = r;
		G = g;
		B = b;
		
		if(validData() == false)
			throw new Error("Color Error: Ivalid rgb values");
	}
	
	
	///////////////////////////////////////////
	/////////    public METHODS    ////////////
	///////////////////////////////////////////
	
	public int getRGB()
	{
		if(validData() == false)	// validate the const, is that necessary now..?
			throw new Error("Color Error: Ivalid rgb values");
		
		// Builds the six-digit hex string RRGGBB and parses it back. For R=10, G=0, B=255 it gives
		// "0a", then "0a00", then "0a00ff", which is 0x0A00FF = 655615, the same as (R << 16) | (G
		// << 8) | B.
		String strRep = "";
		
		// each component is padded to two hex digits with a leading zero
		strRep += Integer.toString(R, 0x10);
		if(strRep.length() < 2)
			strRep = "0" + strRep;
		strRep += Integer.toString(G, 0x10);
		if(strRep.length() < 4)
			strRep = strRep.substring(0, 2) + "0" + strRep.substring(2);
		strRep += Integer.toString(B, 0x10);
		if(strRep.length() < 6)
			strRep = strRep.substring(0, 4) + "0" + strRep.substring(4);
		
		
		return Integer.parseInt(strRep, 0x10);
	}
	
	
	///////////////////////////////////////////
	///////////    PRIVATE METHODS    /////////
	///////////////////////////////////////////
	
	private boolean validData()
	{
		return R >= 0 && G >= 0 && B >= 0 && R < 256 && G < 256 && B < 256;
	}
}
