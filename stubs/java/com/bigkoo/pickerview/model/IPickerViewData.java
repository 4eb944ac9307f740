package com.bigkoo.pickerview.model;

/** Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): an item that names its own picker text. */
public interface IPickerViewData {
    String getPickerViewText();
}
