package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>ScriptQuery</b></em>'.
 * @model
 */
public interface ScriptQuery extends ElementType {
}
