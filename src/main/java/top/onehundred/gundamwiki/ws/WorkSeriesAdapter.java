/*
 * Lists work series by name_cn. A tap starts the series detail screen through
 * WorkSeriesDetailActivity.intentTo, passing the tapped series.
 */
package top.onehundred.gundamwiki.ws;

import android.content.Context;

import java.util.List;

import top.onehundred.gundamwiki.base.BaseNameAdapter;
import top.onehundred.gundamwiki.common.model.WorkSeries;

public class WorkSeriesAdapter extends BaseNameAdapter<WorkSeries> {

    public WorkSeriesAdapter(List<WorkSeries> list) {
        super(list);
    }

    @Override
    protected String getName(WorkSeries ws) {
        // A null name_cn shows as an empty row.
        return ws.name_cn;
    }

    @Override
    protected void open(Context context, WorkSeries ws) {
        WorkSeriesDetailActivity.intentTo(context, ws);
    }
}
