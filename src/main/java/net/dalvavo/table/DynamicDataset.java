package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>DynamicDataset</b></em>'.
 * @model
 */
public interface DynamicDataset extends Dataset {
}
