// Stand-in for CameraX ImageAnalysis: attachAnalyzer = setAnalyzer; the stand-in camera feeds the analyzer.
package capture;

import java.util.concurrent.Executor;

import captureconfig.AnalysisSettings;

public class AnalysisUseCase {
    public Executor executor;
    public w.c0_2 analyzer;

    public AnalysisUseCase(AnalysisSettings config) {
    }

    public void attachAnalyzer(Executor executor, w.c0_2 analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }
}
