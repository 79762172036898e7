package anime.dao;

/**
 * The content DAO as the app's classes name it: the AnimeDataDao queries, which AnimeDataDaoImpl
 * implements.
 */
public abstract interface PandoraContentDao extends AnimeDataDao
{
}
