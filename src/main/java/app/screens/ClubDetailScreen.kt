package app.screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.club.compose.ClubDetailState
import app.clubdetails.ClubDetailsContent

/**
 * A club's details in the redesigned bag (com.dralatia.library.clubs.ClubDetailFragment): the first
 * commit's ClubDetailsContent, which shows one fixed club; its state holder (ComposeStateHolderA) names none.
 */
@Composable
fun ClubDetailScreen(state: ClubDetailState) {
    Scaffold { padding -> ClubDetailsContent.content(padding) }
}
