/*
 * Tests the property descriptors that the grid adapter factory gives a row tuple: one per grid
 * column, taking id, value and line wrap from the column and the row's element at that position,
 * and writing through the fixture's command stack.
 */
package grid.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.dalvavo.table.Tuple;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.junit.jupiter.api.Test;

class RowPropertiesTest {

    final GridFixture fixture = new GridFixture();
    final EClass a = fixture.hostClass("A");
    /**
     * A row whose elements are A and a void element, one per grid column.
     */
    final Tuple row = GridFixture.tuple(fixture.dataset, a, null);

    List<IItemPropertyDescriptor> properties(Tuple tuple) {
        return ((IItemPropertySource) fixture.factory.adapt(tuple, IItemPropertySource.class)).getPropertyDescriptors(tuple);
    }

    /**
     * Values may come back wrapped in an IItemPropertySource; getEditableValue unwraps them so
     * tests compare the bare object.
     */
    static Object value(IItemPropertyDescriptor property, Object object) {
        Object value = property.getPropertyValue(object);
        return value instanceof IItemPropertySource ? ((IItemPropertySource) value).getEditableValue(object) : value;
    }

    @Test
    void cellsAsProperties() {
        fixture.grid.getRows().add(row);
        List<IItemPropertyDescriptor> properties = properties(row);
        assertEquals(2, properties.size());
        IItemPropertyDescriptor name = properties.get(0);
        IItemPropertyDescriptor note = properties.get(1);
        assertEquals("name", name.getId(row));
        assertEquals("note", note.getId(row));
        assertSame(a, value(name, row));
        // The void element gives null for the note column.
        assertNull(value(note, row));
        assertFalse(name.isMultiLine(row));
        assertTrue(note.isMultiLine(row));

        EClass b = fixture.hostClass("B");
        // Setting the value replaces the object in element 0, and the following undo restores A,
        // so the change went through the fixture's command stack.
        name.setPropertyValue(row, b);
        assertSame(b, row.getElements().get(0).getObject());
        assertSame(b, value(name, row));
        fixture.domain.getCommandStack().undo();
        assertSame(a, row.getElements().get(0).getObject());
    }

    @Test
    void unavailableDatasetsGiveTheNullDescriptor() {
        Tuple other = GridFixture.tuple(fixture.additional, a, null);
        fixture.grid.getRows().add(other);
        // Column 0 is switched to the additional dataset, which the table lists among its
        // additional datasets rather than its datasets.
        fixture.grid.getColumns().get(0).setDataset(fixture.additional);
        IItemPropertyDescriptor name = properties(other).get(0);
        // For that column the descriptor yields no value and uses a NullPropertyDescriptor as
        // label provider.
        assertNull(name.getPropertyValue(other));
        assertTrue(name.getLabelProvider(other) instanceof NullPropertyDescriptor);
    }

}
