/*
 * Reads and writes saved remotes; ItemDaoImpl implements it with SQL.
 */
package app.items

import app.model.Remote

interface AcDao {
    fun getAll(): List<Remote>

    fun insert(remote: Remote)

    fun update(remote: Remote)

    fun delete(remote: Remote)
}
