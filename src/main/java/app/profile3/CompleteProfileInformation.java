/*
 * Immutable value holding the total number of profile steps and the number completed. Equality,
 * hash and text are built from both counts.
 */
package app.profile3;

public final class CompleteProfileInformation {

   public final int numberOfStepsCompleted;
   public final int totalNumberOfSteps;


   /**
    * Takes the total first and the completed count second, which is the reverse of the field
    * declaration order. Nothing checks that completed stays within total.
    */
   public CompleteProfileInformation(int totalNumberOfSteps, int numberOfStepsCompleted) {
      this.totalNumberOfSteps = totalNumberOfSteps;
      this.numberOfStepsCompleted = numberOfStepsCompleted;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof CompleteProfileInformation)) {
         return false;
      } else {
         CompleteProfileInformation other = (CompleteProfileInformation)o;
         if(this.totalNumberOfSteps != other.totalNumberOfSteps) {
            return false;
         } else {
            return this.numberOfStepsCompleted == other.numberOfStepsCompleted;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: total 5 and completed 2 give 5*31+2 = 157, because Integer.hashCode returns the
      // int itself.
      return (Integer.hashCode(this.numberOfStepsCompleted) + Integer.hashCode(this.totalNumberOfSteps) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("CompleteProfileInformation(totalNumberOfSteps=")).append(this.totalNumberOfSteps).append(", numberOfStepsCompleted=");
      return builder.append(this.numberOfStepsCompleted).append(")").toString();
   }
}
