// Stand-in for ZBar's scan result (me.dm7.barcodescanner.zbar.Result): the text a scanned code holds.
package me.dm7.barcodescanner.zbar;

public class Result {

    private final String contents;

    Result(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
