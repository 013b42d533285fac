package uibk.mtk.swing.datatable;

import java.util.Vector;

/**
 * 
 * Data Grid for text field data
 */
class Datagrid {
	/**
	 * n is the row count and m the column count. In getValue and setValue, x is the row and y the
	 * column.
	 */
	private int n,m;
	private Vector data = new Vector();

	public Datagrid() {
		this(0,0);
	}

	public void clear(){
		data.clear();
		n=m=0;
	}
	private void create(int rows,int cols){
		data.ensureCapacity(rows);
		// Replaces the earlier vector. Each row starts as an array of nulls.
		data = new Vector(rows);
		for(int i=0;i<rows;i++) data.add(new Object[cols]);
		n=rows;
		m=cols;
	}
	public Datagrid(int n,int m) {
		create(n,m);
	}
	
	public Object getValue(int x,int y){
		if(x<=n-1&&y<=m-1) return ((Object[]) data.elementAt(x))[y];
		throw new IllegalArgumentException(""); //$NON-NLS-1$

	}
	public void setValue(Object value,int x,int y){
		if(x<=n-1&&y<=m-1) ((Object[]) data.elementAt(x))[y]=value;
		else throw new IllegalArgumentException(""); //$NON-NLS-1$
	}

	public void addrow(Object[] obj){
		// The first row added to a grid with no columns fixes m. Later rows must match it.
		if (m!=0&&obj.length !=m)
			throw new IllegalArgumentException(Messages.getString("Datagrid.2")); //$NON-NLS-1$
		if (m==0)
			m=obj.length;
		data.add(obj);
		n++;
	}

	public int getRows() {
		return n;
	}
	
	public int getColumns() {
		return m;
	}
	
	/**
	 * 
	 * @return true wenn in allen Spalten,
	 * mit Ausnahme der ersten, jeder Eintrag vorhanden ist. 
	 */
	boolean isComplete(){
		//für alle zeilen
		 for(int i=0;i<n;i++){
			// für alle spalten ab der zweiten
			for(int j=1;j<m;j++){
				//wenn eintrag leer
				if(((Object[])data.elementAt(i))[j]==null) return false;
		   }
		}
		return true;
	}
	boolean isEmpty(){
		// Zero rows or zero columns both count as empty.
		if(data==null||n==0||m==0)	return true;
		return false;
	}

}
