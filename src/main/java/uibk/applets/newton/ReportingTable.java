/*
 * Table of iteration rows, shown without a grid and disabled, so users cannot select or edit
 * cells. Every cell is drawn by one shared renderer that formats by column: column 0 as plain text
 * and at most 40 pixels wide, column 1 in blue through an HTML label, and all later columns parsed
 * as doubles and printed in scientific form with four decimals.
 */
package uibk.applets.newton;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import uibk.mtk.swing.datatable.DataTable;

public class ReportingTable extends DataTable
{
    MyCellRenderer    cellrenderer = new MyCellRenderer();
    /**
     * Three column headers from the message bundle, one per column.
     */
    static String     labels[]     = { Messages.getString("ReportingTable.0"), Messages.getString("ReportingTable.1"), Messages.getString("ReportingTable.2") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    /**
     * Konstruktor
     */
    public ReportingTable() {
        super(labels);
        setShowGrid(false);
        setEnabled(false);
        getColumn(getColumnName(0)).setMaxWidth(40);
    }

    /**
     * liefert den verwendeten CellRenderer
     */
    public TableCellRenderer getCellRenderer(int row,
                                             int column) {
        return cellrenderer;
    }

    /**
     * CellRenderer, der die Werte der Tabelle je nach Spalte formatiert
     */
    private static class MyCellRenderer implements TableCellRenderer
    {

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            // An empty cell renders as an empty label.
            if(value == null)
                return new JLabel(""); //$NON-NLS-1$
            JLabel label = new JLabel();
            switch(column) {
            case 0:
                label.setText(String.valueOf(value));
                break;
            case 1:
                label.setText("<html><font color=blue>" + value.toString()); //$NON-NLS-1$
                break;
            default:
                // A US locale keeps the decimal point a dot; e.g. 0.000123456 prints as 1.2346E-4.
                NumberFormat df = NumberFormat.getNumberInstance(Locale.US);
                if(df != null) {
                    ((DecimalFormat)df).applyPattern("0.0000E0"); //$NON-NLS-1$
                    // The value is parsed from its string form, so a non-numeric value throws
                    // NumberFormatException.
                    return new JLabel(((DecimalFormat)df).format(Double.valueOf(value.toString())));
                } else
                    return new JLabel(value.toString());
            }
            return label;
        }

    }
}
