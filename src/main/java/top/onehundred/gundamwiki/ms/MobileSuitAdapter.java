/*
 * Lists mobile suits by name_cn. A tap starts the suit's detail screen through
 * MobileSuitDetailActivity.intentTo, passing the tapped suit.
 */
package top.onehundred.gundamwiki.ms;

import android.content.Context;

import java.util.List;

import top.onehundred.gundamwiki.base.BaseNameAdapter;
import top.onehundred.gundamwiki.common.model.MobileSuit;

public class MobileSuitAdapter extends BaseNameAdapter<MobileSuit> {

    public MobileSuitAdapter(List<MobileSuit> list) {
        super(list);
    }

    @Override
    protected String getName(MobileSuit ms) {
        // A null name_cn shows as an empty row.
        return ms.name_cn;
    }

    @Override
    protected void open(Context context, MobileSuit ms) {
        MobileSuitDetailActivity.intentTo(context, ms);
    }
}
