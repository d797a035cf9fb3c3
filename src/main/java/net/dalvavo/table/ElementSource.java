package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>ElementSource</b></em>'.
 * @model
 */
public interface ElementSource extends Source {
}
