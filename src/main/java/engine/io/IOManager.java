/*
 * Loads bundled resource files from the class path. readAllLinesJob opens a text resource and
 * hands a reader plus size information to a ReadFileLinesJob, which does the reading later when it
 * runs. ReadBinaryFile reads a whole binary resource at once and takes its length from a header
 * inside the file. Failures come out as IOException from the first method and as Error from the
 * second.
 */
package engine.io;

import engine.utils.StringVector;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class IOManager
{
	///////////////////////////////////////////////////
	///////////////    CONSTANTS    ///////////////////
	///////////////////////////////////////////////////
	
	public static final String	UTF8 = "utf-8";
	public static final String	UTF16 = "utf-16";
	
	
	///////////////////////////////////////////////////
	///////////////    CONSTANTS    ///////////////////
	///////////////////////////////////////////////////
	
	private static final char NEW_LINE = '\n';
	
	
	public IOManager(){}
	
	
	/**
	 * Nothing is read here; retVec is filled only when the returned job runs. encoding must be
	 * UTF8 or UTF16, otherwise getCharSize throws Error.
	 */
	public ReadFileLinesJob readAllLinesJob(String filePath, String encoding, StringVector retVec)
		throws IOException
	{
		InputStream	inStream = getClass().getResourceAsStream(filePath);
		
		if(inStream == null)
			throw new IOException("IOManager failed to open file: " + filePath + ", file does not exist");
		
		InputStreamReader	fStream;
		
		try{fStream = new InputStreamReader(inStream, encoding);}
		catch (UnsupportedEncodingException ex){throw new UnsupportedEncodingException(encoding + " is not supported");}
		
		int	fileSize;
		
		// The byte count from available() becomes the denominator of the job's progress fraction.
		try{fileSize = inStream.available();}
		catch (IOException ex){throw new IOException("IOManager failed to get " + filePath + " size");}
		
		return new ReadFileLinesJob(retVec, getCharSize(encoding), fStream, NEW_LINE, fileSize);
	}
	
	
	/**
	 * Works only for files that start with "pb" followed by a four-byte size. The buffer is sized
	 * from that header and filled from the start of the stream, so the header bytes are part of
	 * the returned array.
	 */
	public byte[] ReadBinaryFile(String filePath)
	{
		try
		{
			InputStream	is = getClass().getResourceAsStream(filePath);
			
			if(is == null)
				throw new IOException(filePath + " does not exist");
			
			int			fSize = tryGetFileSize(is);
			
			if(fSize == -1)
				throw new Error("IOManager.ReadBinaryFile error: Unable to get file size (works only for contract bin file..)");
			
			byte []	rv = new byte[fSize];
			
			new DataInputStream(is).readFully(rv);
			is.close();
			
			return rv;
		}
		catch (IOException ex){throw new Error("IOMangaer.ReadBinaryFile error: " + ex.getMessage());}
	}
	
	
	/**
	 * Peeks at the header and rewinds: mark and reset put the stream back at its start, so the
	 * caller reads the file from byte zero. Returns -1 when the first two bytes are not 'p' and
	 * 'b'; the second read is skipped when the first already fails.
	 */
	private static int tryGetFileSize(InputStream is)
	{
		try
		{
			is.mark(6);
			if(is.read() != 'p' || is.read() != 'b')
				return -1;
			
			int	b1 = is.read(), b2 = is.read(), b3 = is.read(), b4 = is.read();
			
			is.reset();
			
			// Little-endian: bytes 0x10, 0x02, 0x00, 0x00 give 16 + 2*256 = 528.
			return (b1 << 0) + (b2 << 8) + (b3 << 16) + (b4 << 24);
		}
		catch(IOException ex){throw new Error("IOManger.tryGetFileSize error: " + ex.getMessage());}
	}
	
	
	/**
	 * ReadFileLinesJob uses this to turn a character count into an estimated byte offset.
	 */
	private static int getCharSize(String encoding)
	{
		if(encoding.equals(UTF8))
			return 1;
		if(encoding.equals(UTF16))
			return 2;
		
		throw new Error("IOMangaer.getCharSize error: Unknown encoding: " + encoding);
	}
}
