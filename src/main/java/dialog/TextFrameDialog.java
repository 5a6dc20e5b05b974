/*
 * Shows a grid popup of frame thumbnails and records which frame was tapped. Resource ids are
 * looked up by name into two parallel lists: "map<n>" for the grid thumbnails and "ma<n>" for the
 * result, so a grid position selects the frame at the same index. A tap stores that frame id and
 * dismisses the popup, which fires the listener given to show. getSelectedId returns 0 while
 * nothing has been picked.
 */
package dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import adapter.SquareImageAdapter;
import quavezo.khunganhtinhyeu.R;

import java.util.ArrayList;

import daldatra.AppConfig;

public final class TextFrameDialog implements AdapterView.OnItemClickListener {

    private String resType = "drawable";
    private View anchor;
    protected WindowManager windowManager;
    private PopupWindow popup;
    private ArrayList mapResIds;
    private Context context;
    private Resources resources;
    /**
     * 0 means no pick, matching what getIdentifier returns for an unknown name.
     */
    private int selectedId = 0;
    private ArrayList maResIds;

    public TextFrameDialog(View anchorView){
        this.anchor = anchorView;
        // Must be set before loadResIds, which resolves ids through it.
        resources = this.anchor.getResources();
        loadResIds();

        this.context = anchorView.getContext();
        LayoutInflater inflater = (LayoutInflater) this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(
                R.layout.dlg_text_frame, null);

        GridView gridView = (GridView) content
                .findViewById(R.id.dlg_text_frame_gridview);
        gridView.setAdapter(new SquareImageAdapter(this.context,
                this.mapResIds));
        gridView.setOnItemClickListener(this);

        this.popup = new PopupWindow(this.context);
        this.popup.setTouchable(true);
        this.windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        this.popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Half the window height, for example 900 px when AppConfig.windowHeight is 1800.
        this.popup.setHeight(AppConfig.windowHeight / 2);
        this.popup.setFocusable(true);
        this.popup.setOutsideTouchable(true);
        this.popup.setContentView(content);
        this.popup.setAnimationStyle(R.style.Dialog_Animation_Slide);
    }

    /**
     * Returns 0 both when the name is not found and when the lookup throws; in the second case the
     * error is logged first.
     */
    private int getResId(String name) {
        int i = 0;
        try {
            i = this.resources.getIdentifier(name, this.resType,
                    AppConfig.packageName);
        } catch (Exception e) {
            Log.d("err", e.getMessage());
            e.printStackTrace();
        }
        return i;
    }

    private void loadResIds() {
        this.mapResIds = new ArrayList();
        this.maResIds = new ArrayList();
        // The numbers 1 to 74, minus the four skipped, give 70 entries in each list; both lists
        // are filled in the same iteration, so their indices line up.
        for (int i = 1; i <= 74; i++) {
            if ((i != 16) && (i != 29) && (i != 45) && (i != 55)) {
                this.mapResIds.add(Integer.valueOf(getResId("map"
                        + i)));
                this.maResIds.add(Integer.valueOf(getResId("ma" + i)));
            }
        }
    }

    public final int getSelectedId() {
        return this.selectedId;
    }

    public final void show(PopupWindow.OnDismissListener listener) {
        this.popup.setOnDismissListener(listener);
        this.popup.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // A missing "ma" frame resolves to 0 here, which FrameDismissListener treats as no
        // selection.
        this.selectedId = ((Integer) this.maResIds.get(position)).intValue();
        this.popup.dismiss();
    }
}
