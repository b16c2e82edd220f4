// Stand-in for the SpinnerDialog library's item listener (in.galaxyofandroid.spinerdialog).
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
