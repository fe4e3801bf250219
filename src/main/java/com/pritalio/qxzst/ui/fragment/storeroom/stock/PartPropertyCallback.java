package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/** The part property picked (index into the shown names; the property is index + 1). */
class PartPropertyCallback implements CallBackInterface {

    private final NewMaterialFragment screen;
    private final String[] names;

    PartPropertyCallback(NewMaterialFragment screen, String[] names) {
        this.screen = screen;
        this.names = names;
    }

    @Override
    public Object callBack(Object obj) {
        int index = (Integer) obj;
        screen.property = index + 1;
        screen.propertyEdit.setText(names[index]);
        return null;
    }
}
