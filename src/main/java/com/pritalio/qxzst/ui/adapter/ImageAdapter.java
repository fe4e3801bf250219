package com.pritalio.qxzst.ui.adapter;

import java.util.List;

/**
 * Square picture grid over the caller's list of paths (a drawable id written as a string is the
 * add-picture cell); taps go to the grid's item listener.
 */
public class ImageAdapter extends PictureGridAdapter {
    public ImageAdapter(List<String> imagePaths, int gridSize) {
        super(imagePaths, gridSize);
    }
}
