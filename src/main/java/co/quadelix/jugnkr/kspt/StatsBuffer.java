/*
 * Holds numeric fields named output, target, error, gradient, momentum, bias and scale, plus
 * arrays sized by the constructor. scale starts at 1.0, and each value array is one element longer
 * than its matching states or weights array.
 */
package co.quadelix.jugnkr.kspt;

public final class StatsBuffer {
    public double output;
    public double target;
    public double error;
    public double gradient;
    public double momentum;
    public double bias;
    public double stateValues[];
    public double weightValues[];
    public double scale;

    public double initialValue;
    public double states[];
    public double weights[];

    public StatsBuffer(int size, int offset, double startupValue) {
        this.scale = 1.0;
        this.initialValue = startupValue;
        this.states = new double[size];
        this.stateValues = new double[size + 1];
        this.weights = new double[offset];
        this.weightValues = new double[offset + 1];
    }
}
