package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>DiagramSource</b></em>'.
 * @model
 */
public interface DiagramSource extends Source {
}
