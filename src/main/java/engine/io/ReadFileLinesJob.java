/*
 * Splits a character stream into lines and appends them to a StringVector owned by the caller,
 * reporting progress as a fraction of the file size. Each character read counts as bytesPerChar
 * bytes, so progress is an estimate based on the character count.
 */
package engine.io;

import engine.LoadJob;
import engine.utils.StringVector;

import java.io.IOException;
import java.io.InputStreamReader;

public class ReadFileLinesJob extends LoadJob
{
	///////////////////////////////////////////////////
	///////////////   DATA MEMBERS  ///////////////////
	///////////////////////////////////////////////////
	
	private final StringVector			_retVec;
	private final InputStreamReader		_fStream;
	private final int					_bytesPerChar;
	private final float					_fileSize;
	private final char					_newLine;
	
	
	public ReadFileLinesJob(StringVector outVec, int bytesPerChar, InputStreamReader fStream, char newLine, int fileSize)
	{
		_retVec = outVec;
		_bytesPerChar = bytesPerChar;
		_fStream = fStream;
		_newLine = newLine;
		_fileSize = fileSize;
	}
	
	
	///////////////////////////////////////////////////
	//////////////    LoadJob METHODS  ///////////////
	///////////////////////////////////////////////////
	
	public void run()
	{
		float	currByte = 0.0f;
		String	line = "";
		
		// Reads one char per iteration: "ab\r\ncd" yields "ab" then "cd", with '\r' dropped.
		for(;;)
		{
			int	inChar;
			
			try
			{
				inChar = _fStream.read();
				currByte += _bytesPerChar;
			}
			catch(IOException ex)
			{
				// A read failure discards the partial line.
				_ex.setMessage("ReadFileJob filed to read from file stream");
				return;
			}
			
			if(inChar == -1)
			{
				// The last line is added even when it is empty, so text ending in '\n' gives a
				// trailing "".
				_retVec.addElement(line);
				break;
			}
			else if(inChar == _newLine)
			{
				_retVec.addElement(line);
				line = "";
				
				// Updated only at line ends: with UTF16 and a 100-byte file, 10 chars read give
				// 20/100 = 0.2.
				_progress.setProgress(currByte / _fileSize);
			}
			else if(inChar == '\r')
				{}	// do nothing
			
			else
				line += (char)inChar;
		}
	}
}
