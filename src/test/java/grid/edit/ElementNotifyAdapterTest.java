/*
 * Checks that an adapter attached to a grid turns changes in the model objects its tuples point at
 * into viewer notifications on the affected row or on the grid. It also checks that these
 * notifications stop once the adapter is disposed.
 */
package grid.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.table.Tuple;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.junit.jupiter.api.Test;

class ElementNotifyAdapterTest {

    final GridFixture fixture = new GridFixture();
    final EClass a = fixture.hostClass("A");
    final EClass b = fixture.hostClass("B");
    final Tuple row = GridFixture.tuple(fixture.dataset, a, null);
    final List<IViewerNotification> fired = new ArrayList<>();

    List<IViewerNotification> firedFor(Object element) {
        List<IViewerNotification> result = new ArrayList<>();
        // Matches by identity, so only notifications whose element is that exact object count.
        fired.stream().filter(n -> n.getElement() == element).forEach(result::add);
        return result;
    }

    @Test
    void modelChangesReachTheRows() {
        fixture.host.getEClassifiers().addAll(List.of(a, b));
        fixture.grid.getRows().add(row);
        IDisposable handle = ElementNotifyAdapter.attachListener(fixture.grid, fixture.factory);
        fixture.factory.addListener(n -> fired.add((IViewerNotification) n));
        for (Object object : List.of(fixture.host, a, b)) {
            // Adapting for labels attaches the factory's item providers to these objects, so their
            // changes fire notifications to the factory's listeners.
            fixture.factory.adapt(object, IItemLabelProvider.class);
        }

        a.setName("A2");
        List<IViewerNotification> rowChanges = firedFor(row);
        assertEquals(1, rowChanges.size());
        assertTrue(rowChanges.get(0).isLabelUpdate());

        // Adding the element to a column tuple's containment list moves it out of its fresh tuple,
        // so b is now reached only through a column.
        fixture.grid.getColumns().get(0).getElements().add(GridFixture.tuple(fixture.dataset, b).getElements().get(0));
        b.setName("B2");
        List<IViewerNotification> gridChanges = firedFor(fixture.grid);
        assertEquals(1, gridChanges.size());
        assertTrue(gridChanges.get(0).isContentRefresh() && gridChanges.get(0).isLabelUpdate());

        fixture.host.getEClassifiers().remove(a);
        assertNull(row.getElements().get(0).getObject());
        // Once a leaves the package, the row's element no longer points at it, and the row
        // receives more notifications than its single earlier one.
        assertTrue(firedFor(row).size() > 1);

        handle.dispose();
        fired.clear();
        b.setName("B3");
        // After dispose, the grid gets nothing, and exactly one notification remains for the
        // rename.
        assertTrue(firedFor(fixture.grid).isEmpty());
        assertEquals(1, fired.size());
    }

}
