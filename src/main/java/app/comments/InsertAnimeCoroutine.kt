package app.comments

import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
import n.e.b.c.l.h
import n.e.d.q.b0
import n.e.d.q.m_2

private suspend fun UserCollectionRepository.InsertAnimeCoroutine(slug: String) : h<Void>? {

    val animeCollection = UserCollection(slug)
    // The local row is written before the signed-in check, so it is stored even with no user.
    this.userCollectionDao.insertCollection(animeCollection)

    this.currentUser?.let { user ->
        val favoriteAnimeReference = this.firestoreDB.a("users")
            .l(user.Y())
            .a("data")
            .l("favorite_animes")
        return favoriteAnimeReference.d(
            mapOf("favorite_list" to m_2.b(animeCollection)),
            b0.d
        )
    }

    // Null means no remote write was started.
    return null
}
