/*
 * Shared fraction-done value that load jobs such as ReadFileLinesJob and CreateListJob write and
 * their callers read.
 */
package engine.utils;

public class Progress
{
	private float	_progress = 0.0f;
	
	
	public Progress(){}
	
	
	public void setProgress(float progress){_progress = progress;}
	public float value(){return _progress;}
	
	
	
	public String toString()
	{
		return super.toString() + ", " + "progress: " + _progress;
	}
}
