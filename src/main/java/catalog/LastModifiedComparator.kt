/*
 * Orders files newest first by lastModified. A null argument throws NullPointerException.
 */
package catalog

import java.io.File

class LastModifiedComparator<T> : Comparator<File?> {

    override fun compare(first: File?, second: File?): Int {
        return second!!.lastModified().compareTo(first!!.lastModified())
    }
}
