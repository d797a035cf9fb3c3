package grid.edit;

import net.dalvavo.table.Grid;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.ecore.EObject;

/**
 * Calls the decorate method that matches the type of the object; null for any other object.
 */
public class TableSwitch<T> {

    public T doSwitch(EObject object) {
        // Each decorate method returns null unless a subclass overrides it.
        if (object instanceof Grid) {
            return decorateGrid((Grid) object);
        } else if (object instanceof Tuple) {
            return decorateTuple((Tuple) object);
        }
        // Any other object, including null, gives null.
        return null;
    }

    public T decorateGrid(Grid object) {
        return null;
    }

    public T decorateTuple(Tuple object) {
        return null;
    }

}
