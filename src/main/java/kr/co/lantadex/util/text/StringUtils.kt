package kr.co.lantadex.util.text

class StringUtils {
    companion object {
        @JvmStatic
        fun <T> remove(
            items: Collection<T>,
            o: T
        ): List<T> {
            val list = mutableListOf<T>()
            for (t in items) {
                if (o != t) {
                    list.add(t)
                }
            }
            return list
        }

        @JvmStatic
        fun <T> remove(
            items: Collection<T>,
            objs: Collection<T>
        ): List<T> {
            val list = mutableListOf<T>()
            for (t in items) {
                if (!objs.contains(t)) {
                    list.add(t)
                }
            }
            return list
        }
    }
}
