package app.livedata.combine;

import androidx.lifecycle.LiveData;

import l.t.d0;
import l.t.f0;
import l.t.g0;

import p.j.b.p_2;
import p.j.c.j_2;

/**
 * Fires when either source emits. The emitted value is ignored and both sources are read again
 * through d(), so either source can trigger it.
 */
public final class CombineObserver implements g0 {
    public final d0 $result;
    public final p_2 $block;
    public final LiveData $this_combineWith;
    public final LiveData $liveData;

    public CombineObserver(d0 result, p_2 block, LiveData liveData, LiveData liveData2) {
        this.$result = result;
        this.$block = block;
        this.$this_combineWith = liveData;
        this.$liveData = liveData2;
    }

    @Override // l.t.g0
    public final void a(Object obj) {
        f0 result = this.$result;
        p_2 block = this.$block;
        LiveData liveData = this.$this_combineWith;
        LiveData liveData2 = this.$liveData;
        j_2.e(result, "$result");
        j_2.e(block, "$block");
        j_2.e(liveData, "$this_combineWith");
        j_2.e(liveData2, "$liveData");
        // The block gets $this_combineWith's value first and $liveData's second. Swapping them
        // reverses the argument order.
        result.l(block.n(liveData.d(), liveData2.d()));
    }
}
