package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import com.pritalio.qxzst.erp.model.rec.PartTypeResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;

/** The part type picked for the new part (the picker shows its name in the type field). */
class PartTypeCallback implements CallBackInterface {

    private final NewMaterialFragment screen;

    PartTypeCallback(NewMaterialFragment screen) {
        this.screen = screen;
    }

    @Override
    public Object callBack(Object obj) {
        screen.partTypeCode = ((PartTypeResult) obj).getCode();
        return null;
    }
}
