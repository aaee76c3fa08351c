package app.export2

import f.g.d.d0.u_2

object DatabaseHolder {
    /**
     * Created once, when DatabaseHolder is first accessed, and shared by every caller.
     */
    val database: u_2 = u_2.c()
}
