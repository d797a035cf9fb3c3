/*
 * Gives a row tuple one property per column of its containing Grid, and no children. Each property
 * is a lazy descriptor whose real form is built from the cell descriptors of that row and column.
 * It falls back to a shared placeholder when no cell descriptor applies or the factory returns
 * none.
 */
package grid.edit;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

public class TuplePropertyProvider extends TableItemProviderBase {

	/**
	 * Shared by every provider instance, and built on its own AdapterFactoryImpl rather than the
	 * provider's factory.
	 */
	private static final ItemPropertyDescriptor nullDescriptor = new NullPropertyDescriptor(new AdapterFactoryImpl(), null);

	public TuplePropertyProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<?> getChildren(Object object) {
		return Collections.emptyList();
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		Tuple tuple = (Tuple) object;
		EObject owner = tuple.eContainer();
		if (owner instanceof Grid) {
			// Lists.transform returns a lazy view, so a new descriptor is made on each element
			// access and the list follows later column changes; a tuple outside a Grid has no
			// properties.
			return Lists.transform(((Grid) owner).getColumns(), column -> createCellPropertyDescriptor(tuple, column));
		}
		return Collections.emptyList();
	}

	protected IItemPropertyDescriptor createCellPropertyDescriptor(Tuple tuple, Tuple node) {
		return new LazyPropertyDescriptor(tuple) {

			private String id;

			@Override
			public String getId(Object object) {
				// The id is the column's id as text, computed on first use and then cached.
				return id != null ? id : (id = String.valueOf(node.getId()));
			}

			@Override
			protected IItemPropertyDescriptor resolve() {
				return createPropertyDescriptor(tuple, node);
			}
		};
	}

	protected IItemPropertyDescriptor createPropertyDescriptor(Tuple tuple, Tuple node) {
		Dataset dataset = findDataset(tuple, node);
		List<CellDescriptor> descriptors = CellDescriptors.getCellDescriptors(adapterFactory, dataset, tuple, node);
		if (descriptors.size() == 1) {
			CellDescriptor descriptor = descriptors.get(0);
			IItemPropertyDescriptor pd = CellPropertyFactory.createDescriptor(adapterFactory, descriptor, tuple, node);
			return pd != null ? pd : getNullDescriptor();

		} else if (!descriptors.isEmpty()) {
			throw new UnsupportedOperationException("TODO");

		} else {
			return getNullDescriptor();
		}
	}

	protected IItemPropertyDescriptor getNullDescriptor() {
		return nullDescriptor;
	}

	/**
	 * The column's dataset is preferred, and the row's is used when the column's is unavailable;
	 * if neither is available the result is null.
	 */
	protected Dataset findDataset(Tuple tuple, Tuple node) {
		Dataset dataset = node.getDataset();
		if (dataset.isAvailable()) {
			return dataset;
		}
		dataset = tuple.getDataset();
		if (dataset.isAvailable()) {
			return dataset;
		}
		return null;
	}
}
