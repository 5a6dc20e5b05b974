/*
 * Turns a float type code into a LayoutHolder tree: a full-screen root whose items are one or two
 * boxes sized as fractions of AppConfig.screenWidth and screenHeight, with margins read from
 * dimension resources. The range of the value picks the family: below 2 gives one RelativeLayout
 * box, below 3 two boxes, and from 3 upward two weighted LinearLayout columns, one of which holds
 * two or three equal rows. The exact value then picks the variant inside that family. buildLayout
 * also writes the shared AppConfig.shapeType and isLayout28 flags, and ShapeDrawer reads shapeType
 * afterwards. Each call replaces the builder's fields, so the returned root is the result to keep.
 */
package app.layout;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import quavezo.khunganhtinhyeu.R;

import java.util.ArrayList;

import daldatra.AppConfig;
import daldatra.LayoutHolder;

public final class LayoutBuilder{

    /**
     * Source of the dimension values used as margins; it must be non-null for every variant that
     * calls dimenToPixels.
     */
    private Resources resources;
    public LayoutBuilder(Resources resources){
        this.resources = resources;
    }

    /**
     * getDimension returns the resource value already scaled to pixels for the current display as
     * a float; the cast drops the fraction, so 12.75 px becomes 12.
     */
    private int dimenToPixels(int id){
        return (int)resources.getDimension(id);
    }



    /**
     * Root holder of the most recent call; each buildLayout assigns a new object, so a root
     * returned by an earlier call is not reused.
     */
    private LayoutHolder container = null;
    /**
     * Top-level items for the root, rebuilt on every call; in the two-box range the box named last
     * is added before first.
     */
    private ArrayList views;
    private ViewGroup.LayoutParams rootParams;

    /**
     * width2height is compared with exact float literals, so only values written exactly as the
     * listed codes, such as 2.4F, reach a sized variant. Below 3 an unlisted value gets no params;
     * from 3 upward it falls to that range's else branch.
     */
    public LayoutHolder buildLayout(float width2height){
        // Both shared flags are reset before branching so values from a previous call do not carry
        // over; only 2.8 sets isLayout28 to true and only the oval codes set shapeType to 4.
        AppConfig.isLayout28 = false;
        views = new ArrayList();
        rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        container = new LayoutHolder(rootParams,false);
        // The root starts selected; the one-box and two-box ranges clear this, while the column
        // ranges keep it and call show() instead.
        container.setSelected(true);
        AppConfig.shapeType=0;
        // Range below 2, including any value under 1: a single RelativeLayout box. An unlisted
        // value leaves layout null, and that null is still wrapped and added below.
        if(width2height<2){
            container.setSelected(false);
            RelativeLayout.LayoutParams layout = null;
            //TYPE 1.1 single
            if(width2height == 1.1F){
                layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }
            //TYPE 1.2
            else if(width2height == 1.2F){
                // On a 1080 x 1920 screen this gives (int)(0.92F*1080) = 993 wide and
                // (int)(0.67F*1920) = 1286 high; the int cast truncates rather than rounds.
                layout = new RelativeLayout.LayoutParams((int)(0.92F*(float) AppConfig.screenWidth),(int)(0.67F*(float)AppConfig.screenHeight));
                // With this rule, bottomMargin is measured from the parent's lower edge.
                layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.bottomMargin = dimenToPixels(R.dimen.type_1_2_sub1_bottom);
                layout.leftMargin = dimenToPixels(R.dimen.type_1_2_sub1_left);
                layout.rightMargin = dimenToPixels(R.dimen.type_1_2_sub1_right);
            }
            //TYPE 1.3
            else if(width2height == 1.3F){
                // Same size formula and bottom anchoring as 1.2; only the dimension resources for
                // the margins differ.
                layout = new RelativeLayout.LayoutParams((int)(0.92F*(float) AppConfig.screenWidth),(int)(0.67F*(float)AppConfig.screenHeight));
                layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.bottomMargin = dimenToPixels(R.dimen.type_1_3_sub1_bottom);
                layout.leftMargin = dimenToPixels(R.dimen.type_1_3_sub1_left);
                layout.rightMargin = dimenToPixels(R.dimen.type_1_3_sub1_right);
            }
            //TYPE 1.4
            else if(width2height == 1.4F){
                // Full width and 78% of screen height, hanging from the top edge by the topMargin
                // resource.
                layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(0.78F*(float)AppConfig.screenHeight));
                layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layout.topMargin = dimenToPixels(R.dimen.type_1_4_sub1_top);
            }
            //TYPE 1.5
            else if(width2height == 1.5F){
                // A narrow box, 58% wide and 80% high, centred vertically and pinned to the right
                // edge, with rightMargin insetting it from that edge.
                layout = new RelativeLayout.LayoutParams((int)(0.58F*(float)AppConfig.screenWidth),(int)(0.8F*(float)AppConfig.screenHeight));
                layout.addRule(RelativeLayout.CENTER_VERTICAL);
                layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layout.rightMargin = dimenToPixels(R.dimen.type_1_5_sub1_right);
            }
            //TYPE 1.6
            else if(width2height == 1.6F){
                // Same size as 1.7, but this variant sets no top margin.
                layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(0.72F*(float)AppConfig.screenHeight));
                layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            //TYPE 1.7
            else if(width2height == 1.7F){
                layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(0.72F*(float)AppConfig.screenHeight));
                // The box is both centred in the parent and pinned to its top.
                layout.addRule(RelativeLayout.CENTER_IN_PARENT);
                layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layout.topMargin = dimenToPixels(R.dimen.type_1_7_sub1_top);
            }
            //TYPE 1.8
            else if(width2height == 1.8F){
                // No float cast here; the int screen size is promoted to float by the
                // multiplication, so the formula matches the cast form used elsewhere.
                layout = new RelativeLayout.LayoutParams((int)(0.92F*AppConfig.screenWidth),(int)(0.92F*AppConfig.screenHeight));
                layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layout.topMargin = dimenToPixels(R.dimen.type_1_8_sub1_top);
                layout.leftMargin = dimenToPixels(R.dimen.type_1_8_sub1_left);
            }
            //TYPE 1.9
            else if(width2height == 1.9F){
                layout = new RelativeLayout.LayoutParams((int)(0.9F * (float)AppConfig.screenWidth),(int)(0.67F*(float)AppConfig.screenHeight));
                layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layout.topMargin = dimenToPixels(R.dimen.type_1_9_sub1_top);
                layout.leftMargin = dimenToPixels(R.dimen.type_1_9_sub1_left);
            }
            //TYPE 1.11
            else if(width2height == 1.11F){
                // 1.11F is a distinct float from 1.1F, so exact comparison keeps the two codes
                // apart; it also lies below 1.2, so it does not get the oval shape.
                layout = new RelativeLayout.LayoutParams((int)(0.8F*(float)AppConfig.screenWidth),(int)(0.66F*(float)AppConfig.screenHeight));
                layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layout.topMargin = dimenToPixels(R.dimen.type_1_11_sub1_top);
                layout.leftMargin = dimenToPixels(R.dimen.type_1_11_sub1_left);
            }

            //shape type 4 draws an oval
            if((width2height >= 1.2F && width2height <= 1.6F) || width2height==1.9F){
                AppConfig.shapeType = 4;
            }
            // Built with false, like every box in this range; this holder becomes the root's only
            // item.
            LayoutHolder layoutItem = new LayoutHolder(layout,false);
            views.add(layoutItem);

        }
        else if(width2height<3){
            RelativeLayout.LayoutParams first = null,last = null;
            //TYPE 2.1
            container.setSelected(false);
            if(width2height == 2.1F){
                // Example at 1080 x 1920: (int)(0.878F*1080) = 948 wide and (int)(0.467F*1920) =
                // 896 high, so two such boxes at the top and bottom leave 128 px between them
                // before margins.
                last = new RelativeLayout.LayoutParams((int)(0.878F*(float)AppConfig.screenWidth),(int)(0.467F*(float)AppConfig.screenHeight));
                last.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                last.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                last.topMargin = dimenToPixels(R.dimen.type_2_1_sub1_top);
                last.rightMargin = dimenToPixels(R.dimen.type_2_1_sub1_right);

                first = new RelativeLayout.LayoutParams((int)(0.878F*(float)AppConfig.screenWidth),(int)(0.467F*(float)AppConfig.screenHeight));
                first.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                first.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                first.bottomMargin = dimenToPixels(R.dimen.type_2_1_sub2_bottom);
                first.rightMargin = dimenToPixels(R.dimen.type_2_1_sub2_right);
            }
            //TYPE 2.2
            else if(width2height == 2.2F){
                last = new RelativeLayout.LayoutParams((int)(0.878F*(float)AppConfig.screenWidth),(int)(0.467F*(float)AppConfig.screenHeight));
                last.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                last.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                last.topMargin = dimenToPixels(R.dimen.type_2_2_sub1_top);
                last.leftMargin = dimenToPixels(R.dimen.type_2_2_sub1_left);

                first = new RelativeLayout.LayoutParams((int)(0.878F*(float)AppConfig.screenWidth),(int)(0.467F*(float)AppConfig.screenHeight));
                first.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                first.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                first.bottomMargin = dimenToPixels(R.dimen.type_2_2_sub2_bottom);
                first.rightMargin = dimenToPixels(R.dimen.type_2_2_sub2_right);
            }
            //TYPE 2.3
            else if(width2height == 2.3F){
                // The boxes sit on opposite corners: last at the top right, first at the bottom
                // left.
                last = new RelativeLayout.LayoutParams((int)(0.74F*(float)AppConfig.screenWidth),(int)(0.45F*(float)AppConfig.screenHeight));
                last.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                last.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                last.topMargin = dimenToPixels(R.dimen.type_2_3_sub1_top);

                first = new RelativeLayout.LayoutParams((int)(0.74F*(float)AppConfig.screenWidth),(int)(0.45 * (float)AppConfig.screenHeight));
                first.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                first.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                first.topMargin = dimenToPixels(R.dimen.type_2_3_sub2_top);
                first.leftMargin = dimenToPixels(R.dimen.type_2_3_sub2_left);
                first.bottomMargin = dimenToPixels(R.dimen.type_2_3_sub2_bottom);
            }
            //TYPE 2.4
            else if(width2height == 2.4F){
                last = new RelativeLayout.LayoutParams((int)(0.75F * (float)AppConfig.screenWidth),(int)(0.4F*(float)AppConfig.screenHeight));
                last.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                last.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                last.leftMargin = dimenToPixels(R.dimen.type_2_4_sub1_left);
                last.topMargin = dimenToPixels(R.dimen.type_2_4_sub1_top);

                first = new RelativeLayout.LayoutParams((int)(0.75F * (float)AppConfig.screenWidth),(int)(0.4 * (float)AppConfig.screenHeight));
                first.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                first.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Both boxes are pinned to the top, so first is pushed down by last's full height
                // plus a gap. last must therefore be built before this line. At 1920 px high,
                // last.height is (int)(0.4F*1920) = 768, so first starts 768 px plus the resource
                // margin from the top.
                first.topMargin = last.height + dimenToPixels(R.dimen.type_2_4_sub2_top);
                first.rightMargin = dimenToPixels(R.dimen.type_2_4_sub2_right);
            }
            //TYPE 2.5
            else if(width2height == 2.5F){
                // Integer division: a 1081 px width gives 540 px boxes, so no fractional size
                // reaches the params.
                last = new RelativeLayout.LayoutParams(AppConfig.screenWidth/2,AppConfig.screenHeight/2);
                first = new RelativeLayout.LayoutParams(AppConfig.screenWidth/2,AppConfig.screenHeight/2);

                last.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                last.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                last.topMargin = dimenToPixels(R.dimen.type_2_5_sub1_top);

                first.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                first.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                first.bottomMargin = dimenToPixels(R.dimen.type_2_5_sub2_bottom);
            }
            //TYPE 2.6
            else if(width2height == 2.6F){
                last = new RelativeLayout.LayoutParams((int)(0.6F*(float)AppConfig.screenWidth),(int)(0.5F*(float)AppConfig.screenHeight));
                last.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                last.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                last.topMargin = dimenToPixels(R.dimen.type_2_6_sub1_top);

                first = new RelativeLayout.LayoutParams((int)(0.62F*(float)AppConfig.screenWidth),(int)(0.5F*(float)AppConfig.screenHeight));
                first.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                first.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                first.bottomMargin = dimenToPixels(R.dimen.type_2_6_sub2_bottom);
                first.leftMargin = dimenToPixels(R.dimen.type_2_6_sub2_left);
            }
            //TYPE 2.7
            else if(width2height == 2.7F){
                last = new RelativeLayout.LayoutParams((int)(0.636F*(float)AppConfig.screenWidth),(int)(0.475F*(float)AppConfig.screenHeight));
                last.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                last.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                last.topMargin = dimenToPixels(R.dimen.type_2_7_sub1_top);
                last.leftMargin = dimenToPixels(R.dimen.type_2_7_sub1_left);

                first = new RelativeLayout.LayoutParams((int)(0.66F*(float)AppConfig.screenWidth),(int)(0.5F*(float)AppConfig.screenHeight));
                first.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                first.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                first.bottomMargin = dimenToPixels(R.dimen.type_2_7_sub2_bottom);
                first.rightMargin = dimenToPixels(R.dimen.type_2_7_sub2_right);
            }
            //TYPE 2.8
            else if(width2height == 2.8F){
                // last has no margins and touches the top-right corner directly.
                last = new RelativeLayout.LayoutParams((int)(0.6F*(float)AppConfig.screenWidth),(int)(0.6F*(float)AppConfig.screenHeight));
                last.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                last.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                first = new RelativeLayout.LayoutParams((int)(0.61F*(float)AppConfig.screenWidth),(int)(0.61F*(float)AppConfig.screenHeight));
                first.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                first.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                first.bottomMargin = dimenToPixels(R.dimen.type_2_8_sub2_bottom);
                // isLayout28 stays false for every other code because of the reset at the top of
                // the method.
                AppConfig.isLayout28 = true;
            }
            // A null last or first from an unlisted code is wrapped here unchanged.
            LayoutHolder lastBox = new LayoutHolder(last,false);
            LayoutHolder firstBox = new LayoutHolder(first,false);

            //shape type 4 draws an oval
            if (width2height == 2.6F || width2height == 2.8F || width2height == 2.9F){
                AppConfig.shapeType = 4;
            }

            // Item 0 of the root is always the box named last, which every variant anchors to the
            // top edge; item 1 is first.
            views.add(lastBox);
            views.add(firstBox);

        }
        else if(width2height<4){
            // Unlike the lower ranges, the root stays selected here.
            container.show();
            //SubLayout Params
            LinearLayout.LayoutParams v1,v2;
            //MainLayout Params
            LinearLayout.LayoutParams container1,container2;

            // Height 0 with an equal weight of 1 splits the chosen column's height evenly between
            // the two rows. These row holders are built with true, whereas every column and box
            // uses false.
            v1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
            v1.weight = 1.0F;
            v2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
            v2.weight = 1.0F;
            ArrayList<LayoutHolder> subViews = new ArrayList<LayoutHolder>();
            subViews.add(new LayoutHolder(v1,true));
            subViews.add(new LayoutHolder(v2,true));




            //TYPE 3.1
            if(width2height == 3.1F){
                container1 = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
                container1.weight = 0.45F;
                container2 = new LinearLayout.LayoutParams(0,(int)(0.52F*(float)AppConfig.screenHeight));
                container2.weight = 0.5F;
                container2.topMargin = dimenToPixels(R.dimen.type_3_1_sub2_top);

                LayoutHolder containerView1 = new LayoutHolder(container1,false);
                LayoutHolder containerView2 = new LayoutHolder(container2,false);
                // Selection and the row list both go to the full-height column.
                containerView1.setSelected(true);
                containerView1.setItems(subViews);

                views.add(containerView1);
                views.add(containerView2);
            }
            //other TYPE 3.x
            else{
                container1 = new LinearLayout.LayoutParams(0,(int)(0.55F*(float)AppConfig.screenHeight));
                container1.weight = 0.47F;
                container1.topMargin = dimenToPixels(R.dimen.type_3_2_sub1_top);
                container2 = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
                container2.weight = 0.49F;

                LayoutHolder containerView1 = new LayoutHolder(container1,false);
                LayoutHolder containerView2 = new LayoutHolder(container2,false);
                containerView2.setSelected(true);
                containerView2.setItems(subViews);

                views.add(containerView1);
                views.add(containerView2);
            }
        }
        else{
            container.show();
            LinearLayout.LayoutParams v1,v2,v3,p,l;
            v1 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,0);
            v1.weight = 1.0F;
            v2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
            v2.weight = 1.0F;
            v3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
            v3.weight = 1.0F;
            ArrayList<LayoutHolder> subViews = new ArrayList<LayoutHolder>();
            subViews.add(new LayoutHolder(v1,true));
            subViews.add(new LayoutHolder(v2,true));
            subViews.add(new LayoutHolder(v3,true));

            //TYPE 4.1
            if(width2height == 4.1F){
                // In 4.1 the first column is 59% of screen height with bottom gravity, so it sits
                // against the lower edge offset by bottomMargin; the full-height second column
                // holds the rows.
                p = new LinearLayout.LayoutParams(0,(int)(0.59F*(float)AppConfig.screenHeight));
                p.weight = 0.51F;
                p.gravity = Gravity.BOTTOM;
                p.bottomMargin = dimenToPixels(R.dimen.type_4_1_sub1_bottom);
                l = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
                l.weight = 0.4F;

                LayoutHolder containerView1 = new LayoutHolder(p,false);
                LayoutHolder containerView2 = new LayoutHolder(l,false);

                containerView2.setSelected(true);
                containerView2.setItems(subViews);

                views.add(containerView1);
                views.add(containerView2);
            }
            //other TYPE 4.x
            else{
                // Other 4.x codes swap the roles: the first column is full height and takes the
                // rows, while the second is 53% high and bottom-aligned.
                p = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
                p.weight = 0.4F;
                l = new LinearLayout.LayoutParams(0,(int)(0.53F*(float)AppConfig.screenHeight));
                l.weight = 0.5F;
                l.gravity = Gravity.BOTTOM;
                l.bottomMargin = dimenToPixels(R.dimen.type_4_2_sub2_bottom);

                LayoutHolder containerView1 = new LayoutHolder(p,false);
                containerView1.setSelected(true);
                containerView1.setItems(subViews);
                LayoutHolder containerView2 = new LayoutHolder(l,false);

                views.add(containerView1);
                views.add(containerView2);
            }
        }
        // The root receives its items only here, so the returned holder is complete only after
        // this line.
        container.setItems(views);
        return container;
    }

}
