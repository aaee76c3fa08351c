/*
 * Recomputes a MediatorLiveData from two LiveData sources. On any change it reads the current
 * value of both sources and stores block's result in the result. It ignores the value it is handed
 * and always re-reads both, so the same instance works when registered on either source.
 */
package app.livedata.combine;

import androidx.lifecycle.LiveData;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

public final class CombineObserver implements Observer {
    public final MediatorLiveData $result;
    public final Function2 $block;
    public final LiveData $this_combineWith;
    public final LiveData $liveData;

    public CombineObserver(MediatorLiveData result, Function2 block, LiveData liveData, LiveData liveData2) {
        this.$result = result;
        this.$block = block;
        this.$this_combineWith = liveData;
        this.$liveData = liveData2;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        MutableLiveData result = this.$result;
        Function2 block = this.$block;
        LiveData liveData = this.$this_combineWith;
        LiveData liveData2 = this.$liveData;
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(liveData, "$this_combineWith");
        Intrinsics.checkNotNullParameter(liveData2, "$liveData");
        // getValue is null until a source has a value, so block must accept null for either
        // argument; setValue must be called on the main thread.
        result.setValue(block.invoke(liveData.getValue(), liveData2.getValue()));
    }
}
