package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>ModelSource</b></em>'.
 * @model
 */
public interface ModelSource extends Source {
}
