/*
 * Checks the item providers of the table model through ItemAdapterFactory: label text, icon and
 * property names for each kind of object, the child creation texts of a dynamic dataset, and which
 * viewer notifications each kind of change fires. Each helper adapts the object to one provider
 * interface and calls it, so every check goes through the factory as an editor would.
 */
package net.dalvavo.table.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import grid.edit.ItemAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.dalvavo.table.Cell;
import net.dalvavo.table.DataQuery;
import net.dalvavo.table.DynamicDataset;
import net.dalvavo.table.TableFactory;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.junit.jupiter.api.Test;

class ItemProvidersTest {

	final ItemAdapterFactory factory = new ItemAdapterFactory();
	final TableFactory table = TableFactory.eINSTANCE;

	String text(Object object) {
		return ((IItemLabelProvider) factory.adapt(object, IItemLabelProvider.class)).getText(object);
	}

	String image(Object object) {
		// The image is compared through its string form, whose suffix is the icon path.
		return String.valueOf(((IItemLabelProvider) factory.adapt(object, IItemLabelProvider.class)).getImage(object));
	}

	List<String> properties(Object object) {
		// Display names keep the descriptor order, so these lists check order as well as
		// membership.
		return ((IItemPropertySource) factory.adapt(object, IItemPropertySource.class)).getPropertyDescriptors(object)
				.stream().map(d -> d.getDisplayName(object)).collect(Collectors.toList());
	}

	@Test
	void labelsPropertiesAndIcons() {
		Cell cell = table.createCell();
		cell.eSet(TablePackage.Literals.CELL__COLUMN_INDEX, 3);
		// A cell's label is its type name followed by its column index, set here to 3.
		assertEquals("Cell 3", text(cell));
		assertEquals(List.of("Row Tuple", "Column Tuple", "Column Index", "Colspan", "Rowspan"), properties(cell));
		assertTrue(image(cell).endsWith("full/obj16/Cell.gif"));

		EObject descriptor = table.createCellDescriptor();
		// With its boolean attribute left at its default, the descriptor's label ends in false;
		// the query below sets its flag, and its label ends in true.
		assertEquals("Cell Descriptor false", text(descriptor));
		assertEquals(List.of("Line Wrap"), properties(descriptor));

		EObject dataset = table.createDataset();
		assertEquals("Dataset false", text(dataset));
		assertEquals(List.of("Element Type", "Tuple Type", "Projectable"), properties(dataset));

		DynamicDataset dynamic = table.createDynamicDataset();
		assertEquals("Dynamic Dataset false", text(dynamic));
		// A dynamic dataset has the same three properties as a dataset but an icon of its own.
		assertEquals(List.of("Element Type", "Tuple Type", "Projectable"), properties(dynamic));
		assertTrue(image(dynamic).endsWith("full/obj16/DynamicDataset.gif"));

		EObject element = table.createVoidElement();
		// A void element is labelled and drawn as a plain Element and offers the single Object
		// property.
		assertEquals("Element", text(element));
		assertEquals(List.of("Object"), properties(element));
		assertTrue(image(element).endsWith("full/obj16/Element.gif"));

		DataQuery query = table.createDataQuery();
		query.eSet(TablePackage.Literals.DATA_QUERY__DISTINGUISHABLE, true);
		assertEquals("Data Query true", text(query));
		// A data query lists the three dataset properties first, then its own two.
		assertEquals(List.of("Element Type", "Tuple Type", "Projectable", "Dependency", "Distinguishable"), properties(query));
	}

	@Test
	void dynamicDatasetChildren() {
		DynamicDataset dataset = table.createDynamicDataset();
		ItemProviderAdapter provider = (ItemProviderAdapter) factory.adapt(dataset, IEditingDomainItemProvider.class);
		List<String> children = new ArrayList<>();
		// A null sibling and domain ask for every child the dataset can take; filtering on the
		// containing class keeps only features declared by DynamicDataset itself.
		for (Object child : provider.getNewChildDescriptors(dataset, null, null)) {
			CommandParameter parameter = (CommandParameter) child;
			if (parameter.getEStructuralFeature().getEContainingClass() == TablePackage.Literals.DYNAMIC_DATASET) {
				children.add(provider.getCreateChildText(dataset, parameter.getFeature(), parameter.getValue(), null));
			}
		}
		// Source children show only their type name, while query children are prefixed with the
		// feature name, and the root query feature offers only a data query.
		assertEquals(List.of("ModelSource", "DiagramSource", "ElementSource", "Queries Data Query", "Queries Attribute Query",
				"Queries Operation Query", "Queries Script Query", "Root Query Data Query"), children);
	}

	@Test
	void notificationsByFeature() {
		List<IViewerNotification> fired = new ArrayList<>();
		factory.addListener(n -> fired.add((IViewerNotification) n));
		DynamicDataset dataset = table.createDynamicDataset();
		DataQuery query = table.createDataQuery();
		// Adapting each object attaches its item provider, which forwards the object's changes to
		// the factory listeners; without it nothing would be fired.
		factory.adapt(dataset, IItemLabelProvider.class);
		factory.adapt(query, IItemLabelProvider.class);

		query.eSet(TablePackage.Literals.DATA_QUERY__DISTINGUISHABLE, true);
		dataset.eSet(TablePackage.Literals.DATASET__PROJECTABLE, true);
		((Collection<Object>) dataset.eGet(TablePackage.Literals.DYNAMIC_DATASET__QUERIES)).add(query);

		// Three notifications in change order: the two attribute sets only update labels, and
		// adding the query to queries refreshes content as an ADD with no label update.
		assertEquals(3, fired.size());
		assertTrue(fired.get(0).isLabelUpdate() && !fired.get(0).isContentRefresh());
		assertTrue(fired.get(1).isLabelUpdate() && !fired.get(1).isContentRefresh());
		assertTrue(fired.get(2).isContentRefresh() && !fired.get(2).isLabelUpdate());
		assertEquals(Notification.ADD, fired.get(2).getEventType());
	}

}
