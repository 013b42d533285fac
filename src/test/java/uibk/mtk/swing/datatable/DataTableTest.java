/*
 * Round-trips data through DataTable and checks the event for an added row, cell edits made from
 * text, and the rule on row length.
 */
package uibk.mtk.swing.datatable;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

class DataTableTest {

	@Test
	void dataRoundTripsAndAWrongRowIsRefused() {
		double[][] data = { { 1, 2 }, { 3, 4 } };
		DataTable table = new DataTable(data, new String[] { "a", "b" });
		// Table column 0 is not a data column: name b sits at index 2, so data[k] shows in column
		// k+1.
		assertEquals("b", table.getColumnName(2));
		assertArrayEquals(data, table.getData());
		List<TableModelEvent> events = new ArrayList<>();
		table.getModel().addTableModelListener(events::add);
		// Each inner array is one column, so the added row 5,6 becomes row 2 and fires a single
		// INSERT starting at row 2.
		table.add(new double[] { 5, 6 });
		assertEquals(1, events.size());
		assertEquals(TableModelEvent.INSERT, events.get(0).getType());
		assertEquals(2, events.get(0).getFirstRow());
		table.setValueAt("7.5", 2, 1);
		// The text 7.5 is parsed into column a, while text that is no number leaves the 6
		// unchanged.
		table.setValueAt("abc", 2, 2);
		assertArrayEquals(new double[][] { { 1, 2, 7.5 }, { 3, 4, 6 } }, table.getData());
		assertFalse(table.isEmpty());
		assertTrue(table.isComplete());
		IllegalArgumentException ex = assertThrows(IllegalArgumentException.class,
				() -> table.add(new double[] { 1 }));
		assertEquals(Messages.getString("Datagrid.2"), ex.getMessage());
		assertFalse(ex.getMessage().startsWith("!"));
		// A table made from (0, 2) counts as empty, and one made from (1, 2) does not count as
		// complete.
		assertTrue(new DataTable(0, 2).isEmpty());
		assertFalse(new DataTable(1, 2).isComplete());
	}
}
