package app.countries

/** An entry of the event range picker's list: a country's ranges ([RangeCountry]) or the home range ([FavoriteRangeHolder]). */
interface ClubSpec
