package uibk.mtk.util;

import java.util.NoSuchElementException;

/** 
 * Abstract class for an iterator that returns objects
 */
public abstract class ObjectIterator{
	double start,end;
	int count;
	protected double step;
	protected int pos;
	
	
	public ObjectIterator(int count) {
		this(0,1,count);
	}	
	protected ObjectIterator(double start,double end,int count) {
		// count-1 is the divisor for step, so at least two points are needed.
		if(count<2)throw new IllegalArgumentException(
				Messages.getString("ObjectIterator.0")); //$NON-NLS-1$
		this.count = count;
		this.start = start;
		this.end = end;
		// For start 0, end 1 and count 5, step is 0.25 and t runs 0, 0.25, 0.5, 0.75, 1.
		step = (end-start)/(count-1);
	}
	
	public void reset(){
		pos = 0;
	}
	
	public boolean hasNext(){
		if(pos<count) return true;
		return false;
	}
	
	public int getPos(){
		return pos;
	}
	public int numberOfElements(){
		return count;
	}
	protected abstract Object getObjectAt(double t);
	/**
	 * gibt das nächste objekt zurück.
	 * bei pos>=count:NoSuchElementException
	 */
	public Object next() throws NoSuchElementException{
		if(pos>=count)
			throw new NoSuchElementException(""); //$NON-NLS-1$
		// t is read before pos is advanced, so the first object is at start.
		double t = getT();
		pos++;
		return getObjectAt(t);
	}
	/**
	 * gibt den Parameterwert t an der aktuellen Position zurück
	 * @return t, am Ende exakt end
	 */
	public double getT() {
		double temp=start+pos*step;
		// Snaps to end when rounding leaves t within half a step of it. The last t is then exactly
		// end.
		if (Math.abs(temp-end)<step/2) return end;
		return temp;
	}
}
