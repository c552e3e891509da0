// Joins the solver names that LogBridge's chain code imports to ConstraintLayout's served solver.
package solver

typealias LinearSystem = androidx.constraintlayout.core.LinearSystem
typealias SolverVariable = androidx.constraintlayout.core.SolverVariable
