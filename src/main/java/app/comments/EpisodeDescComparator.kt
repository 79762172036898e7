/*
 * Orders episodes by descending episodeNum, larger first; a null episode throws
 * NullPointerException.
 */
package app.comments

import com.quaviro.pandora.data.models.content.episode.Episode

class EpisodeDescComparator : Comparator<Episode> {
    override fun compare(o1: Episode?, o2: Episode?): Int {
        return compareValues(o2!!.episodeNum, o1!!.episodeNum)
    }
}
