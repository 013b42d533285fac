package uibk.mtk.swing.datatable;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JTable;

/**
 * DataTable
 */
public class DataTable extends JTable{
	/**
	 * Field initializers run after the super constructor, so dataModel is already the
	 * MyTableModel. create replaces only its grid, so tm stays valid.
	 */
	MyTableModel tm = (MyTableModel) dataModel;
	/**
	 * scrollt zur letzten Zeile der Tabelle
	 */
	public void scrollToLastLine(){
		if (getRowCount()>=1){
			setRowSelectionInterval(getRowCount()-1, getRowCount()-1);
			Rectangle rect = getCellRect(getRowCount()-1, 0, true);
			scrollRectToVisible(rect);
		}	
	}
	public void cleardata() {
		tm.cleardata();
	}
	public DataTable(double[][] data) {
		super (new MyTableModel(data));
	}
	public DataTable(int rows,int cols) {
		super (new MyTableModel(rows,cols));
	}
	public DataTable(){
		this((double[][])null);
	}
	public DataTable(String[] labels) {
		// One data column per label. The counter column is added by the model.
		this(0,labels.length);
		tm.columnnames = labels;
		tm.fireTableStructureChanged();
	}
	public DataTable(double[][] data,String[] labels) {
		this(data);
		tm.columnnames = labels;
		tm.fireTableStructureChanged();
	}
	/**
	 * setzt die Tabellendaten
	 * in der Form von [Spalte][Zeile]
	 * @param data
	 */
	public void setData(double[][] data) {
		tm.setData(data);
	}
	/**
	 * setzt die Tabellendaten
	 * in der Form von [Spalte][Zeile]
	 * @param data
	 * @param labels 
	 */
	public void setData(double[][] data, String[] labels) {
		// data is [column][row], so its length is the number of columns.
		if(labels.length != data.length)
			throw new IllegalArgumentException("");
		tm.columnnames = labels;
		tm.setData(data);
	}
	/**
	 * data holds one row and must match the existing column count, or the grid throws.
	 */
	public void add(double[] data) {
		Double [] dd = new Double[data.length];
		for (int i = 0;i<data.length;i++) {
			dd[i]=new Double(data[i]);
		}
		tm.datagrid.addrow(dd);
		tm.fireTableRowsInserted(tm.getRowCount()-1, tm.getRowCount()-1);
	}
	public void create(int rows,int cols) {
		// Default labels x1, x2, ... match the model's names when columnnames is null.
		String[] newlables = new String[cols];
		for (int i = 0; i<cols;i++) {
			newlables[i]="x"+(i+1); //$NON-NLS-1$
		}
		tm.columnnames=newlables;
		tm.create(rows, cols);
	}
	
	/**
	 * Gibt die Daten der Tabellen zurück.
	 * Die dimension des Arrays ist [Spalte][Zeile].
	 * @return die Tabellendaten ohne die Zählerspalte
	 */
	public double[][] getData() {
		// Every cell must hold a number. The model returns an empty cell as "", which cannot be
		// cast to Double.
		int m = tm.getRowCount();
		// die erste Spalte ist die Zählerspalte und enthält keine Daten
		int n = Math.max(tm.getColumnCount()-1, 0);
		double[][] data = new double[n][m];
		for(int i=0;i<m;i++)
			for(int j=0;j<n;j++){
				data[j][i]=((Double)tm.getValueAt(i, j+1)).doubleValue();
			}
		return data;	
	}
	/**  
	 * Gibt ausgewählte Spalten der Tabellendaten zurück.
	 * @param cols Spaltenindices die geladen werden sollen.
	 * @return Spalten der Matrix mit den Indices cols[j]
	 */
	public double[][] getDataCols(int[] cols) {
		int m = tm.getRowCount();
		int n = cols.length;
		double[][] data = new double[n][m];
		for(int i=0;i<m;i++)
			for(int j=0;j<n;j++){
				data[j][i]=((Double)tm.getValueAt(i, cols[j])).doubleValue();
			}
		return data;	
	}
	/**
	 * Gibt eine bestimmte Spalte der Daten zurück.
	 * @param col Spaltenindex
	 * @return eine Spalte
	 */
	public double[] getDataCol(int col) {
		int m = tm.getRowCount();
		double [] data = new double[m];
		for(int i=0;i<m;i++){
				data[i]=((Double)tm.getValueAt(i, col)).doubleValue();
			}
		return data;	
	}
	public boolean isEmpty() {
		return tm.datagrid.isEmpty();
	}
	public boolean isComplete() {
		return tm.datagrid.isComplete();
	}
	/**
	 * Verwendet die Länge der Spaltenlabels um die Spaltenbreite
	 * automatisch zu bestimmen.
	 */
	public void setColumnWidthFromLabels() {
		// Automatic resizing would override the preferred widths set below.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// getGraphics is null until the table is displayable. Then nothing is changed.
		Graphics g = getGraphics();
		if (!(g == null)&&tm.columnnames!=null){
			FontMetrics metrics = g.getFontMetrics();
			// Label width plus 20 pixels of padding. For example, a 30-pixel label gives a width
			// of 50.
			getColumn(getColumnName(0)).setPreferredWidth(metrics.stringWidth(tm.countername)+20);
			for (int i = 0;i<getColumnCount()-1;i++){
				String str = tm.columnnames[i];
				getColumn(getColumnName(i+1)).setPreferredWidth(metrics.stringWidth(str) + 20);
			}
		}	
	}
}
