/*
 * Table model over a Datagrid with a read-only counter column in front. Model column c shows grid
 * column c-1, and column 0 shows the 1-based row number. Column labels, when set, decide the
 * column count ahead of the grid.
 */
package uibk.mtk.swing.datatable;

import javax.swing.table.AbstractTableModel;

public class MyTableModel extends AbstractTableModel {
	transient Datagrid datagrid = new Datagrid();
	String[] columnnames;
	String countername ="n";  //$NON-NLS-1$
	boolean editable = true;

	
	public MyTableModel(double[][] data){
		if (data!=null)
			setData(data);
	}

	public void cleardata() {
		datagrid.clear();
	}
	public MyTableModel(int rows,int cols) {
		datagrid = new Datagrid(rows,cols);
	}
	public void create(int rows,int cols) {
		datagrid = new Datagrid(rows,cols);
		fireTableStructureChanged();
	}
	public int getRowCount() {
		return datagrid.getRows();
	}

	public int getColumnCount() {
		if(columnnames!=null) return columnnames.length+1;
		if (datagrid==null || datagrid.isEmpty()) return 0;
		return datagrid.getColumns()+1;

	}
	public boolean isCellEditable(int row, int col) {
		if (col ==0)
			return false;
		else
			return editable;
	}
	public String getColumnName(int columnIndex) {
		if (columnIndex==0)
			return countername;
		if (columnnames==null)
			return "x"+(columnIndex); //$NON-NLS-1$
		return columnnames[columnIndex-1];
	}
	public void setValueAt(Object aValue, 
			int rowIndex, int columnIndex) {
		// Edits to the counter column are dropped. Text that isn't a number is ignored, but the
		// update event still fires, so the view redraws the stored value.
		if (columnIndex==0) return;
		try{
			double d= Double.parseDouble(aValue.toString());
			datagrid.setValue(new Double(d), rowIndex, columnIndex-1);
		}catch(NumberFormatException e) {
		}
		fireTableCellUpdated(rowIndex, columnIndex);
	}
	public  void setData(double[][] data) {
		cleardata();
		// data is [column][row] and needs at least one column. With two columns of three values,
		// m=3 and n=2, so the grid is 3x2 and the table shows 3 columns.
		int m= data[0].length;
		int n= data.length;
		datagrid = new Datagrid(m,n);
		for(int i=0;i<m;i++) {
			for(int j=0;j<n;j++) {
				setValueAt(new Double(data[j][i]),i,j+1);
			}
		}
		fireTableStructureChanged();
	}
	public Object getValueAt(int row, int col) {
		if(col==0) return String.valueOf(row+1);
		Object obj = datagrid.getValue(row,col-1);
		// Empty grid cells show as an empty string.
		if (obj==null)	return ""; //$NON-NLS-1$
		return obj;
	}
}
