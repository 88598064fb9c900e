/*
 * Base class for loading tasks run on their own thread. Each job owns a Progress and an error
 * holder, and a watcher polls both while run executes.
 */
package engine;

import engine.utils.Progress;

public abstract class LoadJob implements Runnable
{
	protected final Progress _progress = new Progress();
	protected final JobExeption _ex = new JobExeption();
	
	protected LoadJob(){}
	
	public Progress getProgressHandle()
	{
		return _progress;
	}
	public JobExeption getExeptionHandle()
	{
		return _ex;
	}
	
	public abstract void run();
}
