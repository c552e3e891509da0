package helper

/** Where a tracked ad event happened. */
enum class Placements { DEFAULT }
