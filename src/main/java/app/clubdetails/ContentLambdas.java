/*
 * Wraps the ContentLambda instances and ClubDetailsContent.INSTANCE in d_2 holders under fixed
 * integer keys and exposes them as shared static fields. Reading the ContentLambda fields here
 * initializes that class first.
 */
package app.clubdetails;

import I0.d_2;

public abstract class ContentLambdas {
   public static final d_2 addClubContent;
   public static final d_2 errorContent;
   public static final d_2 iconContent;
   public static final d_2 labelContent;
   public static final d_2 placeholderContent;

   static {
      ContentLambda block = ContentLambda.addClubTextBlock;
      addClubContent = new d_2(1278919430, block, false);
      // This iconContent wraps mode 1. ContentLambda.iconContent is mode 3 and ends up in
      // placeholderContent.
      ContentLambda iconBlock = ContentLambda.addClubIconBlock;
      iconContent = new d_2(1946301320, iconBlock, false);
      block = ContentLambda.addClubTitleBlock;
      labelContent = new d_2(813791585, block, false);
      ContentLambda iconLambda = ContentLambda.iconContent;
      placeholderContent = new d_2(-2033096176, iconLambda, false);
      ClubDetailsContent details = ClubDetailsContent.INSTANCE;
      errorContent = new d_2(1185953260, details, false);
   }
}
